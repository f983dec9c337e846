/*
 * Routes a tap on a member's avatar to a profile screen chosen by account type. Types 1, 2 and 3
 * each open their own detail activity with the serial as accountSN. Type 4 opens the planner page.
 * Any other type leaves intent null, so nothing starts.
 */
package com.renvovia.solor.activity;

import android.content.Intent;
import android.view.View;

class PersonnelAccountClickListener implements View.OnClickListener {
    final PersonnelAdapter adapter;
    private final int position;

    PersonnelAccountClickListener(PersonnelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (adapter.list.get(position).getAccountType()) {
            case 1:
                intent = new Intent(adapter.context, MyDataActivity.class);
                intent.putExtra("accountSN", adapter.list.get(position).AccountSN);
                break;
            case 2:
                intent = new Intent(adapter.context, SolorDetailActivity.class);
                intent.putExtra("accountSN", adapter.list.get(position).AccountSN);
                break;
            case 3:
                intent = new Intent(adapter.context, ServerDetailActivity.class);
                intent.putExtra("accountSN", adapter.list.get(position).AccountSN);
                break;
            case 4:
                intent = new Intent(adapter.context, PlannerDataActivity.class);
                // Type 4 uses the key PlannerSN instead of accountSN and also passes the account
                // type along.
                intent.putExtra("PlannerSN", adapter.list.get(position).AccountSN);
                intent.putExtra("AccountType", adapter.list.get(position).AccountType);
                break;
        }
        // The null check covers account types that match no case.
        if (intent != null) {
            adapter.activity.startActivity(intent);
        }
    }
}
