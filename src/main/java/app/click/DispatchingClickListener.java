/*
 * Routes a click to one of several actions, chosen by an integer code and two untyped object slots
 * fixed at construction. Most codes re-send the click to the item-click listener registered on a
 * list adapter, using the clicked row's view and layout position. One code maps a home-grid item's
 * name to the screen it opens, and one checks a dialog's text input before handing it to the
 * dialog's callback. Any other code opens a web page from a fragment. The constructors only store
 * their arguments and onClick casts the slots to what the current code expects, so each code must
 * be paired with matching objects.
 */
package app.click;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.activity.AIDisassembleBookActivity;
import com.zenmevex.ainovelwexpert.activity.CharacterNameActivity;
import com.zenmevex.ainovelwexpert.activity.CharacterSettingActivity;
import com.zenmevex.ainovelwexpert.activity.CommonCallbackHandler;
import com.zenmevex.ainovelwexpert.activity.CommonFunctionActivity;
import com.zenmevex.ainovelwexpert.activity.NovelCheatActivity;
import com.zenmevex.ainovelwexpert.activity.NovelInspirationActivity;
import com.zenmevex.ainovelwexpert.activity.NovelOptimizeActivity;
import com.zenmevex.ainovelwexpert.activity.NovelTopicActivity;
import com.zenmevex.ainovelwexpert.activity.WebUrlActivity;
import com.zenmevex.ainovelwexpert.adapter.ChapterListAdapter;
import com.zenmevex.ainovelwexpert.adapter.CharTypeAdapter;
import com.zenmevex.ainovelwexpert.adapter.CommonAdapter;
import com.zenmevex.ainovelwexpert.adapter.HomeGridAdapter;
import com.zenmevex.ainovelwexpert.adapter.MineListAdapter;
import com.zenmevex.ainovelwexpert.adapter.NovelCoverAdapter;
import com.zenmevex.ainovelwexpert.adapter.NovelInfoAdapter;
import com.zenmevex.ainovelwexpert.adapter.NovelLanguageAdapter;
import com.zenmevex.ainovelwexpert.adapter.NovelStyleAdapter;
import com.zenmevex.ainovelwexpert.adapter.NovelWordsAdapter;
import com.zenmevex.ainovelwexpert.adapter.PictureSelectorAdapter;
import com.zenmevex.ainovelwexpert.adapter.SettingAdapter;
import com.zenmevex.ainovelwexpert.adapter.VipPriceAdapter;
import com.zenmevex.ainovelwexpert.adapter.VolumeChapterListAdapter;
import com.zenmevex.ainovelwexpert.adapter.WorkSummarizeContentAdapter;
import com.zenmevex.ainovelwexpert.adapter.WorkSummarizeTitleAdapter;
import com.zenmevex.ainovelwexpert.dialog.AddCommonCustomDialog2;
import com.zenmevex.ainovelwexpert.entity.HomeItemEntity;
import com.zenmevex.ainovelwexpert.ext.CommonExtKt;
import com.zenmevex.ainovelwexpert.fragment.VipFragment;

import app.dialog.callbacks.TextSubmitCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Click listener shared by several adapters, dialogs and fragments; the behaviour is selected by {@code type}.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 3 to 19 have their own cases, and any other value
     * takes the default branch, which opens the membership agreement page.
     */
    public final int type;
    /**
     * Usually the adapter whose listener is called; for code 6 it is the HomeGridAdapter, for code
     * 19 the dialog, and in the default branch the URL string. Its runtime class must match the
     * cast in the case for the current type, or onClick throws ClassCastException.
     */
    public final Object source;
    /**
     * Usually the row's BaseViewHolder; for code 6 it is the clicked HomeItemEntity, for code 19
     * the TextView holding the input, and in the default branch the VipFragment.
     */
    public final Object holder;

    /**
     * Stores the adapter in source and the view holder in holder, the layout the
     * adapter-forwarding cases cast back out of the fields.
     */
    public DispatchingClickListener(int i, BaseQuickAdapter baseQuickAdapter, BaseViewHolder baseViewHolder) {
        this.type = i;
        this.source = baseQuickAdapter;
        this.holder = baseViewHolder;
    }

    /**
     * Every branch depends only on type, source and holder, which are final, so one instance does
     * the same thing on every click.
     */
    @Override
    public final void onClick(View view) {
        Object source = this.source;
        Object holder = this.holder;
        switch (this.type) {
            // Codes 3, 4, 5, 7 to 16 and 18 share this pattern: cast the slots, and if the adapter
            // has an item-click listener, call it as though the whole row was clicked, passing
            // itemView and the holder's current layout position. With no listener set the click
            // does nothing. Only the adapter class named in the cast differs between these cases.
            case 3: {
                ChapterListAdapter adapter = (ChapterListAdapter) source;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                OnItemClickListener mOnItemClickListener = adapter.getOnItemClickListener();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapter, viewHolder.itemView, viewHolder.getLayoutPosition());
                }
                return;
            }
            case 4: {
                CharTypeAdapter adapter = (CharTypeAdapter) source;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                OnItemClickListener mOnItemClickListener = adapter.getOnItemClickListener();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapter, viewHolder.itemView, viewHolder.getLayoutPosition());
                }
                return;
            }
            case 5: {
                CommonAdapter adapter = (CommonAdapter) source;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                OnItemClickListener mOnItemClickListener = adapter.getOnItemClickListener();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapter, viewHolder.itemView, viewHolder.getLayoutPosition());
                }
                return;
            }
            case 6: {
                // Here holder is the clicked grid item and source is the adapter whose context
                // starts each activity.
                HomeItemEntity item = (HomeItemEntity) holder;
                HomeGridAdapter adapter = (HomeGridAdapter) source;
                String name = item.getName();
                // Expanded string switch: the hash code selects a candidate name and equals
                // confirms it, because different strings can share a hash. Six names are tested in
                // the if chain and five in the inner switch. A name that matches none of them, or
                // whose hash matches but whose text does not, falls through to the check after the
                // chain.
                int hashCode = name.hashCode();
                if (hashCode != 20176524) {
                    if (hashCode != 36678573) {
                        if (hashCode != 629686987) {
                            if (hashCode != 653380442) {
                                if (hashCode != 744721712) {
                                    if (hashCode != 1083864535) {
                                        // For example, a name whose hash is 737255152 and which
                                        // also equals the compared text starts
                                        // CommonFunctionActivity with pageType 2, then returns.
                                        switch (hashCode) {
                                            case 737158892:
                                                if (name.equals("小说书名")) {
                                                    Intent intent = new Intent(adapter.getContext(), CommonFunctionActivity.class);
                                                    // Five of the names open CommonFunctionActivity and
                                                    // differ only by the pageType extra: 4, 2, 1, 0 and
                                                    // 3 across the branches.
                                                    intent.putExtra("pageType", 4);
                                                    adapter.getContext().startActivity(intent);
                                                    return;
                                                }
                                                break;
                                            case 737164163:
                                                if (name.equals("小说优化")) {
                                                    Intent intent = new Intent(adapter.getContext(), NovelOptimizeActivity.class);
                                                    // Only this branch passes the item's own name along,
                                                    // under the "title" extra.
                                                    intent.putExtra("title", item.getName());
                                                    adapter.getContext().startActivity(intent);
                                                    return;
                                                }
                                                break;
                                            case 737255152:
                                                if (name.equals("小说大纲")) {
                                                    Intent intent = new Intent(adapter.getContext(), CommonFunctionActivity.class);
                                                    intent.putExtra("pageType", 2);
                                                    adapter.getContext().startActivity(intent);
                                                    return;
                                                }
                                                break;
                                            case 737515472:
                                                if (name.equals("小说简介")) {
                                                    Intent intent = new Intent(adapter.getContext(), CommonFunctionActivity.class);
                                                    intent.putExtra("pageType", 1);
                                                    adapter.getContext().startActivity(intent);
                                                    return;
                                                }
                                                break;
                                            case 737697332:
                                                if (name.equals("小说选题")) {
                                                    Intent intent = new Intent(adapter.getContext(), NovelTopicActivity.class);
                                                    adapter.getContext().startActivity(intent);
                                                    return;
                                                }
                                                break;
                                        }
                                    } else if (name.equals("角色取名")) {
                                        Intent intent = new Intent(adapter.getContext(), CharacterNameActivity.class);
                                        adapter.getContext().startActivity(intent);
                                        return;
                                    }
                                } else if (name.equals("开书灵感")) {
                                    Intent intent = new Intent(adapter.getContext(), NovelInspirationActivity.class);
                                    adapter.getContext().startActivity(intent);
                                    return;
                                }
                            } else if (name.equals("剧情设定")) {
                                Intent intent = new Intent(adapter.getContext(), CommonFunctionActivity.class);
                                intent.putExtra("pageType", 0);
                                adapter.getContext().startActivity(intent);
                                return;
                            }
                        } else if (name.equals("人物设定")) {
                            Intent intent = new Intent(adapter.getContext(), CharacterSettingActivity.class);
                            adapter.getContext().startActivity(intent);
                            return;
                        }
                    } else if (name.equals("金手指")) {
                        Intent intent = new Intent(adapter.getContext(), NovelCheatActivity.class);
                        adapter.getContext().startActivity(intent);
                        return;
                    }
                } else if (name.equals("世界观")) {
                    Intent intent = new Intent(adapter.getContext(), CommonFunctionActivity.class);
                    intent.putExtra("pageType", 3);
                    adapter.getContext().startActivity(intent);
                    return;
                }
                // Every name not handled above reaches this line. This name has no branch in the
                // hash chain, so it is checked with a plain equals.
                if (name.equals("AI拆书")) {
                    Intent intent = new Intent(adapter.getContext(), AIDisassembleBookActivity.class);
                    adapter.getContext().startActivity(intent);
                    return;
                }
                // Any other name leaves the click with no effect.
                return;
            }
            case 7: {
                MineListAdapter adapter = (MineListAdapter) source;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                OnItemClickListener mOnItemClickListener = adapter.getOnItemClickListener();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapter, viewHolder.itemView, viewHolder.getLayoutPosition());
                }
                return;
            }
            case 8: {
                NovelCoverAdapter adapter = (NovelCoverAdapter) source;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                OnItemClickListener mOnItemClickListener = adapter.getOnItemClickListener();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapter, viewHolder.itemView, viewHolder.getLayoutPosition());
                }
                return;
            }
            case 9: {
                NovelInfoAdapter adapter = (NovelInfoAdapter) source;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                OnItemClickListener mOnItemClickListener = adapter.getOnItemClickListener();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapter, viewHolder.itemView, viewHolder.getLayoutPosition());
                }
                return;
            }
            case 10: {
                NovelLanguageAdapter adapter = (NovelLanguageAdapter) source;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, viewHolder.itemView, viewHolder.getLayoutPosition());
                }
                return;
            }
            case 11: {
                NovelStyleAdapter adapter = (NovelStyleAdapter) source;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, viewHolder.itemView, viewHolder.getLayoutPosition());
                }
                return;
            }
            case 12: {
                NovelWordsAdapter adapter = (NovelWordsAdapter) source;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, viewHolder.itemView, viewHolder.getLayoutPosition());
                }
                return;
            }
            case 13: {
                PictureSelectorAdapter adapter = (PictureSelectorAdapter) source;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, viewHolder.itemView, viewHolder.getLayoutPosition());
                }
                return;
            }
            case 14: {
                SettingAdapter adapter = (SettingAdapter) source;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, viewHolder.itemView, viewHolder.getLayoutPosition());
                }
                return;
            }
            case 15: {
                VipPriceAdapter adapter = (VipPriceAdapter) source;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, viewHolder.itemView, viewHolder.getLayoutPosition());
                }
                return;
            }
            case 16: {
                VolumeChapterListAdapter adapter = (VolumeChapterListAdapter) source;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, viewHolder.itemView, viewHolder.getLayoutPosition());
                }
                return;
            }
            case 17: {
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                // The id is kept in a local because the same view is fetched again to disable it,
                // pass it to the listener and re-enable it.
                int nameViewId = R.id.tv_name;
                // The name view stays disabled while the click is handled.
                ((TextView) viewHolder.getView(nameViewId)).setEnabled(false);
                WorkSummarizeContentAdapter adapter = (WorkSummarizeContentAdapter) source;
                OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
                if (itemClickListener != null) {
                    // Unlike the other forwarding cases, the listener receives the name TextView
                    // rather than itemView. The view is enabled again as soon as this call
                    // returns, so it is disabled only for the synchronous listener call.
                    itemClickListener.onItemClick(adapter, viewHolder.getView(R.id.tv_name), viewHolder.getLayoutPosition());
                }
                ((TextView) viewHolder.getView(nameViewId)).setEnabled(true);
                return;
            }
            case 18: {
                WorkSummarizeTitleAdapter adapter = (WorkSummarizeTitleAdapter) source;
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                OnItemClickListener mOnItemClickListener = adapter.getOnItemClickListener();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(adapter, viewHolder.itemView, viewHolder.getLayoutPosition());
                }
                return;
            }
            case 19: {
                // Here holder is the dialog's input field and source is the dialog that owns the
                // callback.
                TextView binding = (TextView) holder;
                int dialogStable = AddCommonCustomDialog2.stable;
                AddCommonCustomDialog2 dialog = (AddCommonCustomDialog2) source;
                // Surrounding whitespace is trimmed before both the empty check and submission, so
                // "  ab " submits "ab" and input made only of spaces counts as empty.
                String input = StringsKt.trim((CharSequence) binding.getText().toString()).toString();
                // Returns with the dialog still open, so the user can correct the text.
                if (input.length() == 0) {
                    CommonExtKt.showMessage("输入框不能为空!");
                    return;
                }
                // Allowed characters are ASCII letters, digits, the CJK range U+4E00 to U+9FA5 and
                // whitespace. The anchors and + require the whole trimmed string, at least one
                // character long, to consist of them. "abc 12" passes, and "a-b" fails because of
                // the "-".
                Regex regexPattern = new Regex("^[a-zA-Z0-9\\u4e00-\\u9fa5\\s]+$");
                if (regexPattern.matches(StringsKt.trim((CharSequence) input).toString())) {
                    // The dialog is dismissed before the callback runs. If no callback is set,
                    // valid input is dropped without any message.
                    dialog.dismiss();
                    TextSubmitCallback textSubmitCallback = dialog.callback;
                    if (textSubmitCallback != null) {
                        textSubmitCallback.onSubmit(input);
                        return;
                    }
                    return;
                }
                // Collects the disallowed characters found in the input for the error message.
                Sequence<MatchResult> found = new Regex("[^a-zA-Z0-9\\u4e00-\\u9fa5\\s]").findAll(input, 0);
                // Each disallowed match is mapped through a CommonCallbackHandler built with code
                // 19 before the results are collected.
                CommonCallbackHandler commonCallbackHandler = new CommonCallbackHandler(19);
                // distinct drops repeated results and keeps them in first-seen order. joinToString
                // uses an empty separator, prefix and postfix with limit -1, so every distinct
                // result is listed and "..." is never appended. The dialog stays open on this path
                // as well.
                String invalidChars = CollectionsKt.joinToString(CollectionsKt.distinct(SequencesKt.toList(SequencesKt.map(found, commonCallbackHandler))), "", "", "", -1, "...", null);
                CommonExtKt.showMessage("输入内容包含不允许的特殊字符: " + invalidChars);
                return;
            }
            default: {
                // In the default branch the fragment arrives as holder and the URL as source. The
                // intent is built from the fragment's mContext but started through the fragment
                // itself.
                VipFragment fragment = (VipFragment) holder;
                Intent intent = new Intent(fragment.mContext, WebUrlActivity.class);
                // The page address comes from source, so source must be a String or null here. Any
                // other object throws ClassCastException.
                intent.putExtra("WEB_URL", (String) source);
                intent.putExtra("TITLE_TEXT", "会员服务协议");
                fragment.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Here holder comes before source, the reverse of the first constructor. A call with a
     * BaseQuickAdapter and a BaseViewHolder resolves to the more specific first overload, so this
     * one serves the other pairings: the grid item and its adapter, the input field and its
     * dialog, or the fragment and its URL.
     */
    public DispatchingClickListener(int i, Object holder, Object source) {
        this.type = i;
        this.holder = holder;
        this.source = source;
    }
}
