/*
 * A dialog fragment that shows an optional icon, title, description and image taken from its
 * arguments, with save and share buttons. onViewCreated reads the arguments, binds the views,
 * registers this fragment as their click listener and creates the click throttle, so all fields
 * must be set there before onClick can run. onClick routes by view id. Both actions check storage
 * permission and then write the image's bitmap as a PNG through saveBitmap. Save reports the
 * written path. Share hands the file's URI to a chooser.
 */
package app.ui;

import app.view.ScrollViewWithMaxHeight;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.trinea.developer.options.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageDialogFragment extends BaseDialogFragment implements View.OnClickListener {
	public Activity activity;

	public ImageView imageView;

	public TextView saveView;

	public TextView shareView;

	public String imageName;

	public ClickThrottle clickLimiter;

	public ImageDialogFragment() {
		super(0);
	}

	public ImageDialogFragment(int i) {
		super(0);
	}

	/**
	 * Returns the written file, or null when the drawable is not a BitmapDrawable, it has no
	 * bitmap, or writing throws IOException. The path is used as given, so no ".png" extension is
	 * added.
	 */
	public static File saveBitmap(String accessFilePath, ImageView imageView) {
		if (imageView.getDrawable() instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
			if (bitmapDrawable != null) {
				Bitmap bitmap = bitmapDrawable.getBitmap();
				if (bitmap != null) {
					File saveFile = new File(accessFilePath);
					saveFile.getParentFile().mkdirs();
					FileOutputStream outputStream = null;
					try {
						outputStream = new FileOutputStream(saveFile);
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
						outputStream.flush();
						outputStream.close();
						return saveFile;
					}
					catch (IOException e) {

					}
				}
			}
		}

		return null;
	}

	/**
	 * From API 30 (R) this returns true without asking. Below that, a missing grant fires request
	 * code 10001 and returns false, so the current click is abandoned and the user has to tap
	 * again after granting.
	 */
	public final boolean checkStoragePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			return true;
		}

		int hasPermission = DarkModeHelper.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (hasPermission != PackageManager.PERMISSION_GRANTED) {
			DarkModeHelper.requestPermissions(getActivity(), new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
					10001);
			return false;
		}
		else {
			return true;
		}
	}

	@Override
	public final void onClick(View view) {
		// Throttled clicks are dropped before the view id is even checked.
		if (!clickLimiter.isAllowed()) {
			return;
		}

		int viewId = view.getId();
		if (viewId == saveView.getId()) {
			if (!checkStoragePermission()) {
				return;
			}

			String baseDir = AppUtils.getBaseDir(activity);
			if (TextUtils.isEmpty(baseDir)) {
				ToastUtils.showResource(activity, R.string.save_failed_no_base_folder);
				return;
			}

			// With no "image_name" argument, the current millisecond time in decimal is used as
			// the file name.
			String tempImageName = imageName;
			if (tempImageName == null) {
				tempImageName = Long.toString(System.currentTimeMillis());
			}
			// Target path is baseDir/images/name, and saveBitmap creates the "images" folder if
			// needed.
			File saveFile = saveBitmap(StringFormatter.newBuilder(baseDir).append(File.separator).append("images").append(File.separator)
					.append(tempImageName).toString(), imageView);
			if (saveFile != null) {
				ToastUtils.showAdaptive(activity,
						String.format(activity.getResources().getString(R.string.save_file_success), saveFile.getPath()));
				// Allows dismissal even if the fragment state has already been saved.
				dismissAllowingStateLoss();
			}
			else {
				ToastUtils.showResource(activity, R.string.save_failed);
			}
		}
		else if (viewId == shareView.getId()) {
			if (!checkStoragePermission()) {
				return;
			}

			// get temp folder
			String baseDir = AppUtils.getBaseDir(activity);
			// parentPath stays null if the base dir is empty or baseDir/temp could not be created,
			// which leads to the toast below.
			String parentPath = null;
			if (!TextUtils.isEmpty(baseDir)) {
				File parentFile = new File(StringFormatter.appendPath(StringFormatter.newBuilder(baseDir), File.separator, "temp"));
				parentFile.mkdirs();
				if (parentFile.exists()) {
					parentPath = parentFile.getPath();
				}
			}
			if (TextUtils.isEmpty(parentPath)) {
				ToastUtils.showResource(activity, R.string.share_failed_create_file);
				return;
			}

			String tempImageName = imageName;
			if (tempImageName == null) {
				tempImageName = Long.toString(System.currentTimeMillis());
			}
			File file = saveBitmap(StringFormatter.appendPath(StringFormatter.newBuilder(parentPath), File.separator, tempImageName),
					imageView);
			if (file != null) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");
				Uri uri = null;
				// Below API 24 a file URI is shared. From 24 on, a content URI comes from the
				// FileProvider whose authority is the package name plus ".fileprovider".
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
					uri = Uri.fromFile(file);
				}
				else {
					try {
						uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
					}
					catch (IllegalArgumentException e) {
						KotlinIntrinsics.logException(e);
						// retry once before reporting the failure
						try {
							uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
						}
						catch (Exception e1) {
							// Only these two failures are turned into toasts, and nothing is shared.
							// Any other exception is rethrown.
							if (e1 instanceof StringIndexOutOfBoundsException) {
								ToastUtils.showResourceAdaptive(activity, R.string.system_inner_error);
								KotlinIntrinsics.logException(e1);
								return;
							}
							else {
								// A missing message, or any other message, is rethrown. Only the
								// "configured root" failure, meaning the file lies outside the
								// provider's configured paths, becomes the no-permission toast.
								if (e1.getMessage() == null
										|| !e1.getMessage().contains("Failed to find configured root that contains")) {
									throw e1;
								}
								ToastUtils.showResourceAdaptive(activity, R.string.no_permission);
								KotlinIntrinsics.logException(e1);
								return;
							}
						}
					}
				}
				// The third launch argument is passed as true unchanged.
				shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
				InstallLauncher.getInstance().launch(activity, Intent.createChooser(shareIntent, getResources().getText(R.string.share)), true);
			}
			else {
				// Reached when saveBitmap returned null, for example when no image was set.
				ToastUtils.showResource(activity, R.string.share_failed_no_base_folder);
			}
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		if (dialog != null) {
			if (dialog.getWindow() != null) {
				// The no-title feature must be requested before the content is set.
				dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			}
		}
		return dialog;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Not attached to the container here; the dialog framework adds the view itself.
		return inflater.inflate(R.layout.dialog_image, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		activity = this.getActivity();
		// Arguments must be set on the fragment before it is shown. The keys read are image_name,
		// icon, title, desc, image and image_url.
		imageName = getArguments().getString("image_name");

		ImageView iconView = view.findViewById(R.id.icon);
		// An icon id of 0 means no icon, and the view is hidden.
		if (getArguments().getInt("icon", 0) == 0) {
			iconView.setVisibility(View.GONE);
		}
		else {
			iconView.setImageResource(getArguments().getInt("icon"));
		}

		TextView titleView = view.findViewById(R.id.title);
		String textTitle = getArguments().getString("title");
		if (TextUtils.isEmpty(textTitle)) {
			titleView.setVisibility(View.GONE);
		}
		else {
			titleView.setText(textTitle);
		}

		TextView descView = view.findViewById(R.id.desc);
		String textDesc = getArguments().getString("desc");
		if (TextUtils.isEmpty(textDesc)) {
			descView.setVisibility(View.GONE);
		}
		else {
			descView.setText(textDesc);
		}

		imageView = view.findViewById(R.id.image);
		// A resource id in "image" wins over "image_url". With neither, the image is hidden, and
		// save or share later fails with a toast because there is no BitmapDrawable.
		int imageResId = getArguments().getInt("image", 0);
		if (imageResId == 0) {
			String imageUrl = getArguments().getString("image_url");
			if (TextUtils.isEmpty(imageUrl)) {
				imageView.setVisibility(View.GONE);
			}
			else {
				// Save and share only work if the loaded result ends up as a BitmapDrawable in
				// this view.
				ImageLoader.with(activity).load(imageUrl).into(imageView);
			}
		}
		else {
			imageView.setImageResource(imageResId);
		}

		saveView = view.findViewById(R.id.save);
		saveView.setOnClickListener(this);
		shareView = view.findViewById(R.id.share);
		shareView.setOnClickListener(this);

		ScrollViewWithMaxHeight scrollViewWithMaxHeight = view.findViewById(R.id.content_layout);
		// 设置最大高度为屏幕高度的一半
		scrollViewWithMaxHeight.maxHeight = SystemInfoHelper.getScreenSize(activity)[1] / 2;
		scrollViewWithMaxHeight.setScrollbarFadingEnabled(false);
		// Posted on the current thread's looper to run one second later.
		new Handler().postDelayed(new DelayedRunnable(scrollViewWithMaxHeight, 2), 1000);

		// Created last, and onClick reads it without a null check.
		clickLimiter = new ClickThrottle();
	}
}
