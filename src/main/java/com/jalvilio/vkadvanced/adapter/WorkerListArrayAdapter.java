/*
 * Binds each KeyValuePair of an ArrayAdapter list to a row layout given by resource id, writing
 * the pair's value into the worker-id TextView and its text into the worker-name TextView.
 */
package com.jalvilio.vkadvanced.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.KeyValuePair;

import java.util.List;

public class WorkerListArrayAdapter extends ArrayAdapter<KeyValuePair> {

    private int mResourceId;
    private Context context;


    public WorkerListArrayAdapter(Context context, int resource, List<KeyValuePair> objects) {
        super(context, resource, objects);
        this.mResourceId = resource;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeyValuePair keyValuePair = getItem(position);
        // Inflates a fresh row from mResourceId on each call with no parent attached, so the
        // returned view never comes from convertView.
        View view = LayoutInflater.from(context).inflate(mResourceId, null);
        TextView keyView = (TextView)view.findViewById(R.id.txtViewWorkerId);
        TextView valueView = (TextView)view.findViewById(R.id.txtViewWorkerName);
        keyView.setText(keyValuePair.getValue());
        valueView.setText(keyValuePair.getText());
        return view;
    }
}
