/*
 * A view binding that looks up the required TextView with id version and stores it in
 * AboutActivity's version field. On unbind it clears that field and then the base bindings.
 */
package com.weltefen.beeadvance.about;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weltefen.beeadvance.BaseActivity_ViewBinding;
import com.weltefen.beeadvance.R;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AboutActivity aboutActivity;

    public AboutActivity_ViewBinding(AboutActivity aboutActivity, View view) {
        super(aboutActivity, view);

        this.aboutActivity = aboutActivity;

        aboutActivity.version = Utils.findRequiredViewAsType(view, R.id.version, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutActivity aboutActivity = this.aboutActivity;
        if (aboutActivity == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The reference is cleared first, so a second unbind hits the null check and throws.
        this.aboutActivity = null;
        aboutActivity.version = null;

        super.unbind();
    }
}
