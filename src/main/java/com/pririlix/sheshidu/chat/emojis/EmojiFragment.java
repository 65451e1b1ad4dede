/*
 * Builds the panel entirely in code with no layout file. The emoji type travels in the fragment
 * arguments from newInstance to onCreateView, which turns EmojiUtils's map for that type into a
 * 7-column grid. WrapRecyclerViewAdapter holds the emoji adapter and places the delete key as a
 * footer on a full row of its own. The emoticon listener comes from the host in onAttach and is
 * cleared in onDetach; the delete listener is handed in by the caller.
 */
package com.pririlix.sheshidu.chat.emojis;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririlix.sheshidu.chat.emojis.recycler.util.RecyclerViewUtil;
import com.pririlix.sheshidu.chat.emojis.recycler.wrap.WrapRecyclerViewAdapter;
import com.pririlix.sheshidu.chat.emojis.utils.EmojiUtils;

/**
 * Emoji panel of the chat screens: a grid of the emojis of one type (EmojiUtils) and a delete key
 * after them. A tapped emoji goes to the host activity (OnEmoticonClickListener) with the type and
 * its tag, e.g. "[微笑]"; the delete key goes to the OnDeleteClickListener.
 */
public class EmojiFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the type and onCreateView reads it.
     */
    private static final String ARG_TYPE = "emojiType";
    /**
     * With a full-width footer, n emojis fill ceil(n / 7) rows before it: for example, 30 emojis
     * take 4 full rows plus 2 cells, and the delete key takes row 6.
     */
    private static final int COLUMNS = 7;

    private OnEmoticonClickListener onEmoticonClickListener;
    private OnDeleteClickListener onDeleteClickListener;

    public interface OnEmoticonClickListener {
        /**
         * Receives the emoji type in id and the map key of the tapped cell in emoticons.
         */
        void onEmoticonClick(int id, String emoticons);
    }

    public interface OnDeleteClickListener {
        void onItemClick();
    }

    /**
     * Keeping the type in the arguments lets it survive the system recreating the fragment, which
     * a constructor parameter would not.
     */
    public static EmojiFragment newInstance(int type) {
        EmojiFragment fragment = new EmojiFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the delete callback; unlike the emoticon listener it is not cleared in onDetach, and
     * a null argument makes the key do nothing.
     */
    public void OnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a host that implements the interface is bound; otherwise emoji taps are dropped
        // silently.
        if (context instanceof OnEmoticonClickListener) {
            onEmoticonClickListener = (OnEmoticonClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the fragment no longer points at the activity it has left.
        onEmoticonClickListener = null;
    }

    /**
     * Converts dp to pixels and truncates the result, e.g. 6dp at density 2.75 gives 16.5, which
     * becomes 16.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to the classic type when the arguments are missing or lack the key.
        final int type = getArguments() != null ? getArguments().getInt(ARG_TYPE, EmojiUtils.EMOJI_TYPE_CLASSICS) : EmojiUtils.EMOJI_TYPE_CLASSICS;
        final ArrayMap<String, Integer> emojis = EmojiUtils.getEmojiMap(type);
        final RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        // Fixed height of 200dp; after 8dp padding top and bottom, 184dp remain, so about 4.6 rows
        // of 40dp show at once and the rest scrolls.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));
        recyclerView.setPadding(dp(8), dp(8), dp(8), dp(8));
        // Lets rows scroll through the padding area instead of being clipped at its edge.
        recyclerView.setClipToPadding(false);
        // Must be set before setAdapter below, because the wrapper looks for a GridLayoutManager
        // when it is attached, and only then does the footer span all 7 columns.
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), COLUMNS));

        RecyclerView.Adapter<RecyclerView.ViewHolder> emojiAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
                imageView.setPadding(dp(6), dp(6), dp(6), dp(6));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(imageView) {
                };
                // The listener is made once per holder, so the position is read at click time,
                // since the holder may by then be bound to another cell.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = RecyclerViewUtil.getRecyclerViewAdapterPosition(recyclerView, holder.getAdapterPosition());
                        // The bounds check drops negative or out-of-range results before keyAt
                        // reads the map, and a missing host listener also ends the tap here.
                        if (position >= 0 && position < emojis.size() && onEmoticonClickListener != null) {
                            onEmoticonClickListener.onEmoticonClick(type, emojis.keyAt(position));
                        }
                    }
                });
                return holder;
            }

            // keyAt and valueAt share the same index, so the image shown and the tag sent on a tap
            // come from the same map entry; the value is used as a drawable resource id.
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageResource(emojis.valueAt(position));
            }

            @Override
            public int getItemCount() {
                return emojis.size();
            }
        };

        // With no headers, list positions 0 to n-1 are emojis and position n is the delete key
        // added below.
        WrapRecyclerViewAdapter adapter = new WrapRecyclerViewAdapter(emojiAdapter);
        TextView deleteKey = new TextView(inflater.getContext());
        deleteKey.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
        deleteKey.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        deleteKey.setPadding(0, 0, dp(16), 0);
        deleteKey.setText("⌫");
        deleteKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        deleteKey.setTextColor(Color.parseColor("#666666"));
        deleteKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onItemClick();
                }
            }
        });
        adapter.addFooterView(deleteKey);
        // setAdapter calls the wrapper's onAttachedToRecyclerView, which installs the full-row
        // span lookup for the footer.
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
