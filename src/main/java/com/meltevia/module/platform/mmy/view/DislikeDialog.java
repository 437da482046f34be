/*
 * A dialog that lists the names of an ad's filter words in a plain ListView. Tapping a row closes
 * the dialog and, if a listener has been set, passes that row's FilterWord to it.
 */
package com.meltevia.module.platform.mmy.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义dislike弹窗：列出广告的过滤词，点选一项即回调
 */
public class DislikeDialog extends Dialog {
    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        // words is kept so the click handler can map a row position back to its FilterWord. names
        // is built in the same order, so row n shows words.get(n).
        final List<FilterWord> words = dislikeInfo.getFilterWords();
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (mOnDislikeItemClick != null) {
                mOnDislikeItemClick.onItemClick(words.get(position));
            }
        });
        setContentView(listView);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
