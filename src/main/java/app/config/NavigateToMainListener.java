/*
 * Click listener that opens MainActivity through an explicit Intent with no extras or flags,
 * started from the context given at construction.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvoto.privetia.activity.MainActivity;

public final class NavigateToMainListener implements View.OnClickListener {

    public final Context context;

    public NavigateToMainListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

}
