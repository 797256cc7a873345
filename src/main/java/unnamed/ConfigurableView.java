/*
 * A BaseConfigView fixed to the numeric-domain chart key, whose renderer comes from the default
 * chart theme with the inherited reversed flag negated. The two-argument constructor passes 0 as
 * the theme.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class ConfigurableView extends BaseConfigView {

    public ConfigurableView(Context context) {
        super(context);
    }

    public ConfigurableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfigurableView(Context context, AttributeSet attrs, int theme) {
        super(context, attrs, theme);
    }

    @Override
    public final ChartKey getChartKey() {
        return ChartKey.NUMERIC_DOMAIN;
    }

    @Override
    protected final BaseChartRenderer createRenderer(AttributeSet attrs) {
        return ChartTheme.DEFAULT.newRenderer(this.getContext(), attrs, !reversed);
    }
}
