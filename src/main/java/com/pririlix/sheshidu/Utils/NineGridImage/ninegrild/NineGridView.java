/*
 * Lays out NineGridBean pictures as a grid of square cells. setDataList, setIsEditMode and
 * setMaxNum rebuild every child from dataList; onMeasure then sizes the children and onLayout
 * places them row by row. Each picture becomes a NineGirdImageContainer filled by the ImageLoader,
 * and in edit mode a grey "+" cell follows the pictures while fewer than maxNum are shown. The
 * loader is read only while cells are built, so set it before the data. The listener is read at
 * click time, so it can be set at any point.
 */
package com.pririlix.sheshidu.Utils.NineGridImage.ninegrild;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririlix.sheshidu.bean.NineGridBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to maxNum pictures in columnCount columns. A single picture is drawn singleImageWidth
 * dp wide at width:height = singleImageRatio. Taps report the cell; in edit mode each cell has a
 * delete mark and a "+" cell after the pictures asks for more while there is room.
 */
public class NineGridView extends ViewGroup {

    /**
     * Holds the beans that setDataList copied in, cut to maxNum at that time. Delete clicks remove
     * entries from it.
     */
    private final List<NineGridBean> dataList = new ArrayList<>();
    private ImageLoader imageLoader;
    /**
     * setColumnCount keeps this at 1 or more, because onMeasure and onLayout divide by it.
     */
    private int columnCount = 3;
    private boolean editMode;
    private int singleImageWidthDp = 120;
    private float singleImageRatio = 1f;
    private int maxNum = 9;
    private int spaceSizeDp = 5;
    private onItemClickListener listener;

    public interface onItemClickListener {
        void onNineGirdAddMoreClick(int itemCount);

        void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);

        void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = Math.max(1, columnCount);
        requestLayout();
    }

    public void setIsEditMode(boolean editMode) {
        this.editMode = editMode;
        // Needs a rebuild because the delete marks and the "+" cell are created only in rebuild.
        rebuild();
    }

    /** Width in dp of a picture shown alone. */
    public void setSingleImageWidth(int widthDp) {
        this.singleImageWidthDp = widthDp;
        // Only a new layout pass is requested, since the single-picture size is worked out in
        // onMeasure.
        requestLayout();
    }

    /** Width divided by height of a picture shown alone. */
    public void setSingleImageRatio(float ratio) {
        this.singleImageRatio = ratio > 0 ? ratio : 1f;
        requestLayout();
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        rebuild();
    }

    /** Space in dp between the cells. */
    public void setSpaceSize(int spaceDp) {
        this.spaceSizeDp = spaceDp;
        requestLayout();
    }

    /** Shows the pictures, at most maxNum of them; null shows none. */
    public void setDataList(List<NineGridBean> list) {
        dataList.clear();
        if (list != null) {
            // addAll copies the entries out of the subList view, so the grid keeps a list of its
            // own. For example, 12 beans with maxNum 9 keep the first nine.
            dataList.addAll(list.subList(0, Math.min(list.size(), maxNum)));
        }
        rebuild();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Discards every child and creates new ones, so containers passed earlier to listeners are no
     * longer attached afterwards.
     */
    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            // position and bean are captured for each cell. Every rebuild creates new closures, so
            // the captured positions match dataList again after a delete.
            final int position = i;
            final NineGridBean bean = dataList.get(i);
            final NineGirdImageContainer container = new NineGirdImageContainer(getContext());
            container.setIsDeleteMode(editMode);
            if (imageLoader != null) {
                imageLoader.displayNineGridImage(getContext(), bean.getUrl(), container.getImageView());
            }
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNineGirdItemClick(position, bean, container);
                    }
                }
            });
            container.getDeleteView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by object, then rebuilds, then notifies. The listener therefore gets
                    // the old position of a cell that is already gone: deleting the second of
                    // three pictures reports position 1 and leaves two cells.
                    dataList.remove(bean);
                    rebuild();
                    if (listener != null) {
                        listener.onNineGirdItemDeleted(position, bean, container);
                    }
                }
            });
            addView(container);
        }
        // The "+" cell adds a child, so one picture in edit mode gives getChildCount 2, and
        // isSingle is false.
        if (editMode && dataList.size() < maxNum) {
            TextView addView = new TextView(getContext());
            addView.setText("+");
            addView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            addView.setTextColor(Color.parseColor("#999999"));
            addView.setGravity(Gravity.CENTER);
            addView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            addView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports how many more pictures fit; for example, maxNum 9 with 4
                        // pictures gives 5.
                        listener.onNineGirdAddMoreClick(maxNum - dataList.size());
                    }
                }
            });
            addView(addView);
        }
    }

    private boolean isSingle() {
        // Uses the single-picture size only when the one child is a picture. A lone "+" cell
        // (empty list in edit mode) is sized like a grid cell.
        return getChildCount() == 1 && !dataList.isEmpty();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            // With no children the height is 0. The width is the offered size, or 0 when the
            // parent set no bound.
            setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? 0 : width, 0);
            return;
        }
        int available = width - getPaddingLeft() - getPaddingRight();
        if (isSingle()) {
            // The width is singleImageWidth dp, capped by the inner width when that is positive.
            // The height follows the ratio: 120 dp at ratio 1.5 gives a height of 80 dp.
            int w = Math.min(dp(singleImageWidthDp), available > 0 ? available : Integer.MAX_VALUE);
            int h = (int) (w / singleImageRatio);
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            // The view keeps the full offered width even when the picture is narrower; onLayout
            // puts the picture at the top-left padding corner.
            setMeasuredDimension(width, h + getPaddingTop() + getPaddingBottom());
            return;
        }
        int space = dp(spaceSizeDp);
        // Cell side is the inner width minus the gaps, split evenly. For example, 330 px inside
        // the padding, 3 columns and 15 px gaps give (330 - 30) / 3 = 100 px.
        int cell = Math.max(0, (available - space * (columnCount - 1)) / columnCount);
        // Ceiling division: 7 children in 3 columns give 3 rows.
        int rows = (count + columnCount - 1) / columnCount;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Height is the rows of cells plus the gaps between them: 3 rows of 100 px with 15 px gaps
        // give 330 px plus padding.
        setMeasuredDimension(width, rows * cell + (rows - 1) * space + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int space = dp(spaceSizeDp);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Column and row come from the index. All cells share one measured size, so column *
            // (width + space) lines them up.
            int column = i % columnCount;
            int row = i / columnCount;
            int left = getPaddingLeft() + column * (child.getMeasuredWidth() + space);
            int top = getPaddingTop() + row * (child.getMeasuredHeight() + space);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
