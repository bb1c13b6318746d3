/*
 * Backs a RecyclerView that mixes a form row with feedback rows, where each item's item type picks
 * its layout. The list is created lazily by ensureDataList and grown by addItemAt and addData,
 * each sending the matching insert notification. Binding fills feedback rows from their item,
 * while a form row is cleared only when it receives a different item object. The form's submit
 * button reports both fields through itemCallback, which the owner sets.
 */
package com.lanberia.library_base.feedback.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanberia.library_base.R;
import com.lanberia.library_base.feedback.bean.DTOFeedbackList.DTOFeedbackListData;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback list: an item of type 1000 is the form (text, contact, submit), handed to
 * itemCallback; the others are feedback rows with their answer.
 */
public class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The item type that selects the form layout; every other item type is shown as a feedback
     * row.
     */
    public static final int TYPE_FORM = 1000;

    /**
     * Receives both fields' text exactly as typed, which may be empty.
     */
    public interface ItemCallback {
        void onSubmit(String content, String contact);
    }

    /**
     * Stays null until the first add; callers who change it directly must send their own
     * notifications.
     */
    public List<DTOFeedbackListData> dataList;
    public ItemCallback itemCallback;

    public void ensureDataList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
    }

    /**
     * position must lie between 0 and the current size, or the add throws
     * IndexOutOfBoundsException; inserting at 0 puts a form item at the head of the list.
     */
    public void addItemAt(int position, DTOFeedbackListData item) {
        ensureDataList();
        dataList.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * A null or empty list is ignored and sends no notification. Otherwise the items are appended
     * and notified from the old size: with 3 items present and 10 added, the call is
     * notifyItemRangeInserted(3, 10).
     */
    public void addData(List<DTOFeedbackListData> items) {
        if (items != null && !items.isEmpty()) {
            ensureDataList();
            int start = dataList.size();
            dataList.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    public boolean isEmpty() {
        return dataList == null || dataList.isEmpty();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so dataList is non-null
        // whenever this runs.
        return dataList.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FORM) {
            return new FormViewHolder(inflater.inflate(R.layout.base_lib_view_holder_feedback, parent, false));
        }
        return new RowViewHolder(inflater.inflate(R.layout.base_lib_view_holder_feedback_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder's class, which onCreateViewHolder already chose from the
        // item type.
        if (holder instanceof RowViewHolder) {
            DTOFeedbackListData item = dataList.get(position);
            RowViewHolder row = (RowViewHolder) holder;
            row.content.setText(item.getContent());
            row.reply.setText(item.getReply());
            // Only a null reply hides the reply line; an empty string keeps it visible.
            row.reply.setVisibility(item.getReply() == null ? View.GONE : View.VISIBLE);
            row.time.setText(item.getTime());
        } else {
            // A new form item (the list starts again with one after a submit) starts empty.
            FormViewHolder form = (FormViewHolder) holder;
            // The items are compared by identity, so rebinding the same form item keeps what the
            // user typed, and only a different item object clears the fields.
            if (form.item != dataList.get(position)) {
                form.item = dataList.get(position);
                form.content.setText("");
                form.contact.setText("");
            }
        }
    }

    /**
     * An inner class, so the click reads itemCallback at the moment of the tap, and a callback set
     * after this holder was created is still used.
     */
    public class FormViewHolder extends RecyclerView.ViewHolder {

        public final EditText content;
        public final EditText contact;
        public DTOFeedbackListData item;

        public FormViewHolder(@NonNull View view) {
            super(view);
            content = view.findViewById(R.id.et_feedback_content);
            contact = view.findViewById(R.id.et_feedback_contact);
            view.findViewById(R.id.bt_submit).setOnClickListener(v -> {
                if (itemCallback != null) {
                    itemCallback.onSubmit(content.getText().toString(), contact.getText().toString());
                }
            });
        }
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {

        public final TextView content;
        public final TextView reply;
        public final TextView time;

        public RowViewHolder(@NonNull View view) {
            super(view);
            content = view.findViewById(R.id.tv_feedback_content);
            reply = view.findViewById(R.id.tv_feedback_reply);
            time = view.findViewById(R.id.tv_feedback_time);
        }
    }
}
