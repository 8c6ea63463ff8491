/*
 * Title bar that inflates a fixed layout holding left and right icons, a left label and a center
 * icon with a title, and shows or hides each part from XML attributes. Every constructor ends in
 * the four-argument one, which runs initViews, readAttributes and updateViews in that order. The
 * views must exist before the attributes are read, because the default title size is taken from
 * the inflated center text. Visibility and content are applied once in updateViews; later calls
 * only change text or click listeners.
 */
package com.fj.hzx.hare.hpui.customwidget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fj.hzx.hare.R;

import androidx.annotation.Nullable;

import app.util2.DebounceClickListener;
import com.blankj.utilcode.util.BarUtils;

public class HareCustomTitleBar extends FrameLayout {

    public View rootView; //根视图
    public ImageView leftImage; //左侧图片
    public ImageView rightImage; //右侧图片
    public View centerLayout; //中间布局
    public ImageView centerImage; //中间图片
    public TextView centerText; //中间文本
    public TextView leftTextView; //左侧文本
    public String leftTitle;

    public Drawable leftIcon; //左侧图标
    public Drawable rightIcon; //右侧图标
    public Drawable centerIcon; //中间图标

    /**
     * Defaults match the fallbacks in readAttributes and decide which parts updateViews shows.
     */
    public boolean showLeft = true; //是否显示左侧按钮
    public boolean showLeftText = false; //是否显示左侧按钮文本
    public boolean showCenter = false; //是否显示中间标题
    public boolean showRight = false; //是否显示右侧按钮
    public String titleText; //中间标题文本
    public float textSize = 17f; //标题文本大小
    public int textColor = Color.parseColor("#ffffff"); //标题文本颜色

    /**
     * A Gravity constant applied to the center text, and only when the center is shown.
     */
    public int gravity = Gravity.LEFT;

    public HareCustomTitleBar(Context context) {
        this(context, null);
    }

    public HareCustomTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HareCustomTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HareCustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        readAttributes(context, attrs);
        updateViews();
    }

    // Indices refer to positions in the ShuttlingCustomTitleBar styleable array
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShuttlingCustomTitleBar);
        showLeft = typedArray.getBoolean(R.styleable.ShuttlingCustomTitleBar_showLeft, true);
        showLeftText = typedArray.getBoolean(R.styleable.ShuttlingCustomTitleBar_showLeftText, false);
        showCenter = typedArray.getBoolean(R.styleable.ShuttlingCustomTitleBar_showCenter, false);
        showRight = typedArray.getBoolean(R.styleable.ShuttlingCustomTitleBar_showRight, false);
        // Icons and texts are read only for enabled parts, so a disabled part keeps a null icon or
        // text even when its attribute is set.
        if (showLeft) {
            leftIcon = typedArray.getDrawable(R.styleable.ShuttlingCustomTitleBar_leftIcon);
        }
        if (showCenter) {
            titleText = typedArray.getString(R.styleable.ShuttlingCustomTitleBar_titleText);
            centerIcon = typedArray.getDrawable(R.styleable.ShuttlingCustomTitleBar_centerIcon);
        }
        if (showRight) {
            rightIcon = typedArray.getDrawable(R.styleable.ShuttlingCustomTitleBar_rightIcon);
        }

        if (showLeftText) {
            leftTitle = typedArray.getString(R.styleable.ShuttlingCustomTitleBar_leftText);
        }

        // Without the attribute the layout's own title size stays.
        textSize = typedArray.getDimension(R.styleable.ShuttlingCustomTitleBar_titleSize, centerText.getTextSize());
        textColor = typedArray.getColor(R.styleable.ShuttlingCustomTitleBar_titleColor, Color.parseColor("#FFFFFF"));

        // The raw int from the attribute is used directly as a Gravity value.
        gravity = typedArray.getInt(R.styleable.ShuttlingCustomTitleBar_titleGravity, Gravity.LEFT);
        typedArray.recycle();
    }

    private void initViews(Context context) {
        // Passing this as root attaches the inflated layout as a child, and the returned root is
        // the bar itself.
        rootView = inflate(context, R.layout.widget_title_bar_hare, this);
        leftImage = rootView.findViewById(R.id.iv_left);
        rightImage = rootView.findViewById(R.id.iv_right);
        centerImage = rootView.findViewById(R.id.iv_center);
        centerLayout = rootView.findViewById(R.id.ll_center);
        centerText = rootView.findViewById(R.id.tv_center);
        leftTextView = rootView.findViewById(R.id.tv_left);
    }

    private void updateViews() {
        if (showLeft) {
            leftImage.setVisibility(VISIBLE);
            leftImage.setImageDrawable(leftIcon);
        } else {
            leftImage.setVisibility(GONE);
        }
        if (showRight) {
            rightImage.setVisibility(VISIBLE);
            rightImage.setImageDrawable(rightIcon);
        } else {
            rightImage.setVisibility(GONE);
        }
        // The left label needs both the flag and non-empty text; otherwise it stays gone.
        if (showLeftText && !TextUtils.isEmpty(leftTitle)) {
            leftTextView.setVisibility(VISIBLE);
            leftTextView.setText(leftTitle);
        } else {
            leftTextView.setVisibility(GONE);
        }
        if (showCenter) {
            centerLayout.setVisibility(VISIBLE);
            centerText.setText(titleText);
            // A center without an icon still shows its title, with the image gone.
            if(centerIcon != null) {
                centerImage.setVisibility(VISIBLE);
                centerImage.setImageDrawable(centerIcon);
            } else {
                centerImage.setVisibility(GONE);
            }
            // getDimension yields pixels, so the size is set in PX; setting it in SP would scale
            // it a second time.
            centerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            centerText.setTextColor(textColor);
            centerText.setGravity(gravity);
        } else {
            centerLayout.setVisibility(GONE);
        }
        invalidate();
    }

    public void setBackListener(DebounceClickListener listener) {
        // With showLeft false the left image is gone and this listener never fires.
        leftImage.setOnClickListener(listener);
    }

    public void setRightViewListener(DebounceClickListener listener) {
        // The right image is gone unless showRight was set, so this listener fires only when that
        // attribute is true.
        rightImage.setOnClickListener(listener);
    }



    public void setCenterText(String inputText) {
        // A hidden center ignores new text.
        if (!showCenter) {
            return;
        }
        centerText.setText(inputText);
    }

    public void setLeftText(String inputText){
        // Empty text is ignored and visibility is not changed, so a label hidden by updateViews
        // stays hidden.
        if(!TextUtils.isEmpty(inputText)) {
            leftTextView.setText(inputText);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void applyStatusBar() {
        Window window = getHostWindow();
        if (window == null) return;
        // Makes the host window's status bar transparent and switches it to light mode; without a
        // window nothing changes.
        BarUtils.transparentStatusBar(window);
        BarUtils.setStatusBarLightMode(window, true);
    }

    private Window getHostWindow() {
        Context context = this.getContext();
        // Unwraps one level of ContextWrapper when the view's context is not itself an activity.
        Activity activity = context instanceof Activity ? (Activity) context : (Activity) ((ContextWrapper) context).getBaseContext();
        return activity != null ? activity.getWindow() : null;
    }

    public View getLl_center() {
        return centerLayout;
    }

    public void setLl_center(View ll_center) {
        // Only the field is replaced; the inflated center layout stays in the view tree.
        this.centerLayout = ll_center;
    }
}
