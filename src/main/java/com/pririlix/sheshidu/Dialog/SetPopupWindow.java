package com.pririlix.sheshidu.Dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pririlix.sheshidu.R;

/**
 * "+" menu of the messages tab (settings, start chat, interaction, invite, add friend), shown
 * under the tapped icon. Each view whose id the caller passes reports its tap to the
 * OnItemClickListener and closes the menu.
 */
public class SetPopupWindow extends PopupWindow {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(View view);
    }

    public SetPopupWindow(Context context, int[] ids) {
        View view = LayoutInflater.from(context).inflate(R.layout.setpopupwindow, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        for (int id : ids) {
            View item = view.findViewById(id);
            if (item == null) {
                continue;
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(v);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
