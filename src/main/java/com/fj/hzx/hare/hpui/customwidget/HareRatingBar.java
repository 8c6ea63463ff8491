/*
 * Star rating view that draws starCount bitmaps in a row and, when selectable, sets its rating
 * from touches. Construction creates the paint, then reads attributes, loads and optionally scales
 * the empty, half and selected star bitmaps, and derives the starting half-star status. onMeasure
 * sizes the view from the empty star bitmap, and onDraw paints each slot as selected, half or
 * empty from rating and status. onTouchEvent maps a touch x to a whole star count plus a half
 * flag, redraws, and reports the shown value to the listener, if one is set.
 */
package com.fj.hzx.hare.hpui.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fj.hzx.hare.R;

public class HareRatingBar extends View {

    public static final String TAG = "HareRatingBar";
    public Bitmap normalBitmap;
    public Bitmap halfBitmap;
    public Bitmap selectedBitmap;
    public int starCount = 5;
    public Paint paint;
    /**
     * Touches and setSelectedNumber store whole numbers, with a half star carried by status; only
     * the starRating attribute or setmRatingSelectedNumber can store a fraction.
     */
    public float rating;//选择的数量
    public int starSpacing;//每个星星间的距离
    public float starSize;
    /**
     * starSize and starPadding both feed the scaling in initAttrs, which uses the larger of the
     * two.
     */
    public float starPadding;
    public boolean fullStar;//是否是全星
    public boolean selectable;//是否可点击

    public OnStarChangeListener listener;

    public Status status = Status.FULL;

    public HareRatingBar(Context context) {
        this(context, null);
    }

    public boolean isSelectable() {
        return selectable;
    }

    public HareRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HareRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //创建画笔
        initPaint();
        //读取属性
        initAttrs(context, attrs);
    }

    /**
     * 读取属性
     * Indices refer to positions in the RatingBar styleable array.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        int normalId = typedArray.getResourceId(R.styleable.RatingBar_starNormal, 0);
        // starNormal and starSelected are required; a missing one makes construction throw.
        if (normalId == 0) {
            throw new IllegalArgumentException("请设置属性 starNormal");
        }
        normalBitmap = loadBitmap(context,normalId);

        int halfId = typedArray.getResourceId(R.styleable.RatingBar_starHalf, 0);
        if (halfId != 0) {
            halfBitmap = loadBitmap(context,halfId);
        }

        int selectedId = typedArray.getResourceId(R.styleable.RatingBar_starSelected, 0);
        if (selectedId == 0) {
            throw new IllegalArgumentException("请设置属性 starSelected");
        }
        selectedBitmap = loadBitmap(context,selectedId);

        // Without starHalf the half bitmap is the selected one, so HALF draws a full star.
        if (halfId == 0) {
            halfBitmap = selectedBitmap;
        }

        starCount = typedArray.getInt(R.styleable.RatingBar_starCount, starCount);
        rating = typedArray.getFloat(R.styleable.RatingBar_starRating, rating);
        starSpacing = (int) typedArray.getDimension(R.styleable.RatingBar_starSpacing, 0);
        starSize = typedArray.getDimension(R.styleable.RatingBar_starSize, 0);
        starPadding = typedArray.getDimension(R.styleable.RatingBar_starPadding, 0);
        fullStar = typedArray.getBoolean(R.styleable.RatingBar_fullStar, true);
        selectable = typedArray.getBoolean(R.styleable.RatingBar_starSelectable, false);

        typedArray.recycle();

        //需要缩放
        int radius = (int) Math.max(starSize, starPadding);
        // Stars are scaled to a square of the larger of starSize and starPadding, e.g. 24 px and
        // 30 px give 30 by 30; with both 0 the bitmaps keep their intrinsic size.
        if (radius > 0) {
            normalBitmap = scaleBitmap(normalBitmap, radius);
            selectedBitmap = scaleBitmap(selectedBitmap, radius);
            halfBitmap = scaleBitmap(halfBitmap, radius);
        }

        //半星形象
        if (!fullStar && rating > (int) rating && rating <= (int) rating + 0.5f) {
            // With fullStar false, 3.5 gives HALF, while 3.0 and 3.7 stay FULL.
            this.status = Status.HALF;
        }
    }

    private Bitmap loadBitmap(Context context, int normalId) {
        Bitmap bitmap;
        // Above API 21 the drawable is drawn into an ARGB_8888 bitmap at its intrinsic size, so
        // any drawable type works; at API 21 or below the resource is decoded directly as a
        // bitmap.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = context.getDrawable(normalId);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), normalId);
        }

        return bitmap;
    }

    /**
     * 缩放bitmap
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int radius) {
        // Both sides get the same length, so a non-square star is stretched to a square.
        return Bitmap.createScaledBitmap(bitmap, radius, radius, true);
    }

    /**
     * 创建画笔
     */
    private void initPaint() {
        paint = new Paint();
    }

    public float getmRatingSelectedNumber() {
        return rating;
    }

    public void setmRatingSelectedNumber(float mRatingSelectedNumber) {
        // Stores the value without changing status or redrawing; it shows on the next draw.
        this.rating = mRatingSelectedNumber;
    }

    /**
     * 绘制
     */
    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            //设置坐标
            float x = getPaddingLeft();
            if (i > 0) {
                // Each slot starts one bitmap width plus starSpacing after the previous one; with
                // 30 px stars and 10 px spacing, slot 2 starts at paddingLeft + 80.
                x = getPaddingLeft() + (normalBitmap.getWidth() + starSpacing) * i;
            }
            float y = getPaddingTop();

            // For rating 3.5 with five stars, slots 0 to 2 are below 2.5 and drawn selected, slot
            // 3 is the last lit star and uses halfBitmap when status is HALF, and slot 4 is drawn
            // empty.
            if (i < rating) {
                if (i < rating - 1) {
                    canvas.drawBitmap(selectedBitmap, x, y, paint);
                } else {
                    if (status == Status.FULL) {
                        canvas.drawBitmap(selectedBitmap, x, y, paint);
                    } else {
                        canvas.drawBitmap(halfBitmap, x, y, paint);
                    }
                }
            } else {
                canvas.drawBitmap(normalBitmap, x, y, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom() + normalBitmap.getHeight();
        // The parent's measure specs are not consulted; five 30 px stars with 10 px spacing and no
        // padding measure 190 px wide.
        int width = getPaddingLeft() + getPaddingRight() + normalBitmap.getWidth() * starCount + starSpacing * (starCount - 1);
        setMeasuredDimension(width, height);
    }

    /**
     * ACTION_DOWN:表示开始滑动
     * ACTION_MOVE:到某一个位置
     * ACTION_UP:抬起
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!selectable) {
            return super.onTouchEvent(event);
        }
        int index;

        if (event.getAction() == MotionEvent.ACTION_MOVE) {//移动
            // The slot width uses integer division: width 190 with 5 stars gives 38, so x = 100
            // gives 2.63 and index 3; a touch past the right edge is capped at starCount.
            index = (int) (event.getX() / (getWidth() / starCount) + 1); // [0,getWidth]坐标位置 /每个新的宽度
            if (index < 0) {
                index = 0;
            }
            if (index > starCount) {
                index = starCount;
            }
            // HALF comes from where the touch landed: in the first half of a star, such as
            // x / slot = 2.3, it gives HALF, and 2.7 gives FULL.
            Status status = Status.FULL;
            if (!fullStar) {
                float touched = event.getX() / (getWidth() / starCount);
                // touched * 10 % 10 is the fractional part times ten, e.g. 6.3 for 2.63; exactly
                // on a slot edge it is 0, which stays FULL.
                if (touched * 10 % 10 > 0 && touched * 10 % 10 <= 5) {
                    status = Status.HALF;
                }
            }
            // Nothing is redrawn or reported while the finger stays in the same slot and the same
            // half.
            if (rating != index || status != this.status) {
                rating = index;
                this.status = status;
                invalidate();

                if (listener != null) {
                    // Index 3 with HALF reports 2.5 and position 2; a rating of 0 reports position
                    // 0 rather than -1.
                    int ceilPosition = (int) (rating - 1);
                    //修正下回调的数量
                    float numupdate;
                    if (this.status == Status.FULL) {
                        numupdate = rating;
                    } else {
                        numupdate = rating - 0.5f;
                    }
                    listener.onStarChange(numupdate, ceilPosition >= 0 ? ceilPosition : 0);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //点击事件
            index = (int) (event.getX() / (getWidth() / starCount) + 1); // [0,getWidth]坐标位置 /每个新的宽度
            // A press uses the same mapping as a move, so a single tap sets the rating.
            if (index < 0) {
                index = 0;
            }
            if (index > starCount) {
                index = starCount;
            }
            Status status = Status.FULL;
            if (!fullStar) {
                float touched = event.getX() / (getWidth() / starCount);
                if (touched * 10 % 10 > 0 && touched * 10 % 10 <= 5) {
                    status = Status.HALF;
                }
            }
            if (rating != index || status != this.status) {
                rating = index;
                this.status = status;
                invalidate();

                if (listener != null) {
                    int ceilPosition = (int) (rating - 1);
                    //修正下回调的数量
                    float numupdate;
                    if (this.status == Status.FULL) {
                        numupdate = rating;
                    } else {
                        numupdate = rating - 0.5f;
                    }
                    listener.onStarChange(numupdate, ceilPosition >= 0 ? ceilPosition : 0);
                }
            }
        }
        // Returning true for every action while selectable keeps later move events coming to this
        // view; ACTION_UP and other actions change nothing.
        return true;
    }

    /**
     * 设置选中的数量
     */
    public void setSelectedNumber(int number) {
        // Values outside 0..starCount are ignored. A whole number is drawn as whole stars.
        if (number < 0 || number > starCount) {
            return;
        }
        this.rating = number;
        this.status = Status.FULL;
        invalidate();
    }

    /**
     * 设置总数量
     */
    public void setStartTotalNumber(int count) {
        // Counts of zero or below are ignored. onMeasure derives the width from starCount, so the
        // view is measured again.
        if (count > 0) {
            this.starCount = count;
            requestLayout();
            invalidate();
        }
    }

    // 设置是否可以点击
    public void setSelectable(boolean selectable) {
        // Only onTouchEvent reads this flag, so changing it needs no redraw.
        this.selectable = selectable;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * FULL draws the last lit star with selectedBitmap, HALF with halfBitmap.
     */
    public enum Status {
        FULL, HALF
    }

    public interface OnStarChangeListener {
        /**
         * current is rating, or rating minus 0.5 for HALF; positionMax is rating minus one,
         * floored at 0.
         */
        public void onStarChange(float current, int positionMax);
    }
}
