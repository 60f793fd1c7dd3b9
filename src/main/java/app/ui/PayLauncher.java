/*
 * Sets up ImageDialogFragment through its arguments bundle, which carries a file name and a
 * drawable resource id under fixed keys.
 */
package app.ui;

import android.os.Bundle;

import cn.trinea.developer.options.R;

// Fallback of the reward row when the payment app cannot be opened: the image dialog with the payment code
// image, which the user can save or share.
public final class PayLauncher extends ImageDialogFragment {
    /**
     * The platform recreates fragments through the public no-argument constructor. Setting
     * arguments keeps them across that recreation, so a recreated dialog shows the same image.
     */
    public PayLauncher() {
        this(0);
    }

    public PayLauncher(int kind) {
        Bundle args = new Bundle();
        args.putString("image_name", "reward.png");
        args.putInt("image", R.drawable.reward_code);
        setArguments(args);
    }
}
