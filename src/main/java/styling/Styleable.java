package styling;

import com.zalsalia.torrens.R;

/**
 * The attribute arrays the app's custom views read with obtainStyledAttributes; the views read
 * each array by index, in the order res/values/attrs.xml declares its attributes.
 */
public final class Styleable {
    public static final int[] BridjButton = R.styleable.BridjButton;
    public static final int[] BridjEditText = R.styleable.BridjEditText;
    public static final int[] BridjEtaView = R.styleable.BridjEtaView;
    public static final int[] BridjImageView = R.styleable.BridjImageView;
    public static final int[] BridjTextView = R.styleable.BridjTextView;
    public static final int[] CircleIndicator = R.styleable.CircleIndicator;
    public static final int[] ProgressArc = R.styleable.ProgressArc;

    private Styleable() {
    }
}
