/*
 * A horizontal strip at the start of a TextInputLayout that holds a start icon button and a prefix
 * text view. The constructor applies the styled attributes, then adds both children.
 * setStartIconDrawable and setStartIconVisible change the icon. Those changes flow into
 * updatePrefixTextPadding and updateVisibility. updateVisibility hides the whole strip when
 * neither child shows and asks the TextInputLayout to refresh its dummy drawables.
 * getPrefixAndIconWidth sums the start paddings and the visible icon's width plus its start
 * margin.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.developer.options.R;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class StartIconLayout extends LinearLayout {
  public final CheckableImageButton startIconView;
  
  public ColorStateList startIconTintList;
  
  public PorterDuff.Mode startIconTintMode;
  
  public View.OnLongClickListener startIconLongClickListener;
  
  public int startIconSize;
  
  public ImageView.ScaleType startIconScaleType;
  
  public boolean prefixTextDisabled;
  
  public final CompatTextView prefixTextView;
  
  public final TextInputLayout textInputLayout;
  
  public CharSequence prefixText;
  
  public StartIconLayout(TextInputLayout layout, AttributeHolder attributes) {
    super(layout.getContext());
    prefixTextDisabled = false;
    textInputLayout = layout;
    // Starts hidden; updateVisibility at the end of the constructor decides the real state.
    setVisibility(View.GONE);
    setOrientation(HORIZONTAL);
    setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
    startIconView = (CheckableImageButton)LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
      CheckableImageButton iconView = startIconView;
      Context context = iconView.getContext();
      // 4 dp in pixels for the ripple on API 22 and below; for example, at density 2.0 this is 8.
      int i = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, iconView.getContext().getResources().getDisplayMetrics());
      iconView.setBackground(RippleHelper.createRipple(context, i));
    } 
    prefixTextView = new CompatTextView(getContext(), null);
    if (TextHelper.isLargeFontScale(getContext()))
      LayoutMargins.setMarginStart((ViewGroup.MarginLayoutParams)startIconView.getLayoutParams(), 0); 
    // clear the start icon click and long click listeners
    View.OnLongClickListener onLongClickListener = startIconLongClickListener;
    startIconView.setOnClickListener(null);
    DarkModeHelper.setLongClickListener(startIconView, onLongClickListener);
    startIconLongClickListener = null;
    startIconView.setOnLongClickListener(null);
    DarkModeHelper.setLongClickListener(startIconView, null);
    TypedArray typedArray = attributes.typedArray;
    // The tint list and mode are read before the drawable, because setStartIconDrawable applies
    // whatever tint is stored at that moment.
    if (typedArray.hasValue(69))
      startIconTintList = TextHelper.colorStateListFromStyledAttributes(getContext(), attributes, 69); 
    if (typedArray.hasValue(70)) {
      startIconTintMode = AppUtils.parseTintMode(typedArray.getInt(70, -1), null);
    } 
    // The content description and checkable flag are only applied when a drawable attribute
    // exists. Checkable defaults to true.
    if (typedArray.hasValue(66)) {
      setStartIconDrawable(attributes.getDrawable(66));
      if (typedArray.hasValue(65)) {
        CharSequence charSequence = typedArray.getText(65);
        // Reference comparison skips resetting an identical description.
        if (startIconView.getContentDescription() != charSequence)
          startIconView.setContentDescription(charSequence); 
      } 
      startIconView.setCheckable(typedArray.getBoolean(64, true));
    } 
    // The default is the minimum touch target size, and a negative value throws. startIconSize
    // starts at 0, so a size of 0 leaves the minimum width and height untouched.
    int i = typedArray.getDimensionPixelSize(67, getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
    if (i < 0)
      throw new IllegalArgumentException("startIconSize cannot be less than 0"); 
    if (i != startIconSize) {
      startIconSize = i;
      startIconView.setMinimumWidth(i);
      startIconView.setMinimumHeight(i);
    } 
    if (typedArray.hasValue(68)) {
      ImageView.ScaleType scaleType = DarkModeHelper.toScaleType(typedArray.getInt(68, -1));
      startIconScaleType = scaleType;
      startIconView.setScaleType(scaleType);
    } 
    prefixTextView.setVisibility(View.GONE);
    prefixTextView.setId(R.id.textinput_prefix_text);
    prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    ViewCompatHelper.setAccessibilityImportance(prefixTextView, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    MapUtils.setTextAppearance(prefixTextView, typedArray.getResourceId(60, 0));
    if (typedArray.hasValue(61))
      prefixTextView.setTextColor(attributes.getColorStateList(61)); 
    CharSequence charSequence = typedArray.getText(59);
    // An empty text is stored as null so updateVisibility hides the prefix, although the view
    // still receives the text.
    prefixText = TextUtils.isEmpty(charSequence) ? null : charSequence;
    prefixTextView.setText(charSequence);
    updateVisibility();
    addView(startIconView);
    addView(prefixTextView);
  }
  
  /**
   * Does nothing until the TextInputLayout has an edit text. The prefix takes the edit text's
   * start padding only when the icon is hidden, and 0 otherwise. Top and bottom copy the edit
   * text's compound padding, and the end padding is a fixed dimension.
   */
  public final void updatePrefixTextPadding() {
    TextView textView = textInputLayout.editText;
    if (textView == null)
      return; 
    int i = 0;
    if (startIconView.getVisibility() != View.VISIBLE)
      i = ViewPadding.getPaddingStart(textView); 
    int j = textView.getCompoundPaddingTop();
    int k = getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
    int m = textView.getCompoundPaddingBottom();
    ViewPadding.setPaddingRelative(prefixTextView, i, j, k, m);
  }
  
  /**
   * The prefix shows only when it is non-null and not disabled. The strip is GONE only when
   * neither the icon nor the prefix is visible.
   */
  public final void updateVisibility() {
    int prefixVisibility;
    int visibility;
    if (prefixText != null && !prefixTextDisabled) {
      prefixVisibility = View.VISIBLE;
    } else {
      prefixVisibility = View.GONE;
    } 
    if (startIconView.getVisibility() != View.VISIBLE && prefixVisibility != View.VISIBLE) {
      visibility = View.GONE;
    } else {
      visibility = View.VISIBLE;
    } 
    setVisibility(visibility);
    prefixTextView.setVisibility(prefixVisibility);
    textInputLayout.updateDummyDrawables();
  }
  
  /**
   * For example, a visible 48 px icon with no margin and no paddings gives 48. A hidden icon
   * contributes 0.
   */
  public final int getPrefixAndIconWidth() {
    int i;
    CheckableImageButton checkableImageButton = startIconView;
    if (checkableImageButton.getVisibility() == View.VISIBLE) {
      i = checkableImageButton.getMeasuredWidth() + LayoutMargins.getMarginStart((ViewGroup.MarginLayoutParams)checkableImageButton.getLayoutParams());
    } else {
      i = 0;
    } 
    return ViewPadding.getPaddingStart(this) + i + ViewPadding.getPaddingStart(prefixTextView);
  }
  
  /**
   * A null drawable hides the icon and clears its click listeners and content description.
   */
  public final void setStartIconDrawable(Drawable drawable) {
    CheckableImageButton checkableImageButton = startIconView;
    checkableImageButton.setImageDrawable(drawable);
    if (drawable != null) {
      ColorStateList colorStateList = startIconTintList;
      PorterDuff.Mode mode = startIconTintMode;
      TextInputLayout textInputLayout = this.textInputLayout;
      DarkModeHelper.applyTint(textInputLayout, checkableImageButton, colorStateList, mode);
      setStartIconVisible(true);
      DarkModeHelper.setIconStateColor(textInputLayout, checkableImageButton, startIconTintList);
    } else {
      setStartIconVisible(false);
      View.OnLongClickListener onLongClickListener = startIconLongClickListener;
      checkableImageButton.setOnClickListener(null);
      DarkModeHelper.setLongClickListener(checkableImageButton, onLongClickListener);
      startIconLongClickListener = null;
      checkableImageButton.setOnLongClickListener(null);
      DarkModeHelper.setLongClickListener(checkableImageButton, null);
      if (checkableImageButton.getContentDescription() != null)
        checkableImageButton.setContentDescription(null); 
    } 
  }
  
  public final void setStartIconVisible(boolean visible) {
    CheckableImageButton checkableImageButton = startIconView;
    // No-op when the visibility already matches, so the padding and visibility updates run only on
    // a real change.
    if ((checkableImageButton.getVisibility() == View.VISIBLE) != visible) {
      checkableImageButton.setVisibility(visible ? View.VISIBLE : View.GONE);
      updatePrefixTextPadding();
      updateVisibility();
    } 
  }
  
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Recomputes the prefix padding at each measure so it follows the edit text's current compound
    // padding.
    updatePrefixTextPadding();
  }
}
