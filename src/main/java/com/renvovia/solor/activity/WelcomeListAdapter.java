/*
 * Lists the version notes shown on the welcome screen, one string per row, in a recycled layout.
 */
package com.renvovia.solor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.solor.R;
import com.renvovia.solor.adapter.BaseListAdapter;

import java.util.List;

public class WelcomeListAdapter extends BaseListAdapter<String>
{
    final WelcomeActivity welcomeActivity;

    public WelcomeListAdapter(WelcomeActivity activity, List list, Context context)
    {
        super(list, context);
        welcomeActivity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        // Only a null view is inflated; a recycled row just has its version_note text replaced.
        if(view == null)
            view = View.inflate(context, R.layout.item_welcome_version, null);
        ((TextView)view.findViewById(R.id.version_note)).setText(list.get(position));
        return view;
    }
}
