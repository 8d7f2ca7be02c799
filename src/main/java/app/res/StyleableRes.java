/*
 * Re-exposes styleable attribute arrays and their index constants for two custom views as static
 * fields equal to the R.styleable entries of the same name.
 */
package app.res;

import com.zalsalia.rider.R;

public final class StyleableRes {
    public static final int LoadingImageView_circleCrop = R.styleable.LoadingImageView_circleCrop;
    public static final int LoadingImageView_imageAspectRatio = R.styleable.LoadingImageView_imageAspectRatio;
    public static final int LoadingImageView_imageAspectRatioAdjust = R.styleable.LoadingImageView_imageAspectRatioAdjust;
    /**
     * This is the same array instance as R.styleable.LoadingImageView, not a copy; pass it to
     * obtainStyledAttributes and read values at the index constants above.
     */
    public static final int[] LoadingImageView = R.styleable.LoadingImageView;

    public static final int SignInButton_buttonSize = R.styleable.SignInButton_buttonSize;
    public static final int SignInButton_colorScheme = R.styleable.SignInButton_colorScheme;
    public static final int SignInButton_scopeUris = R.styleable.SignInButton_scopeUris;
    public static final int[] SignInButton = R.styleable.SignInButton;
}
