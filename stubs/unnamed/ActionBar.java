// Stand-in for androidx.appcompat ActionBar (outside library, not rebuilt here).
package unnamed;

/** The support action bar of an activity, drawn by the platform action bar of its window. */
public final class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setTitleRes(int resId) {
        bar.setTitle(resId);
    }

    public void hide() {
        bar.hide();
    }

    public void show() {
        bar.show();
    }
}
