// Stand-in for AndroidSlidingUpPanel's SlidingUpPanelLayout (the served one needs the pre-AndroidX support library,
// which does not link here): the first child is the main content, the second the panel at the bottom. Collapsed, only
// the panel's top strip shows; a tap on the panel opens or closes it.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingUpPanelLayout extends FrameLayout {
    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    private PanelState panelState = PanelState.COLLAPSED;
    private final int collapsedHeight = (int) (68 * getResources().getDisplayMetrics().density);

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        panelState = state;
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View panel = getChildAt(1);
        if (panel != null) {
            panel.setOnClickListener(v -> setPanelState(panelState == PanelState.EXPANDED ? PanelState.COLLAPSED : PanelState.EXPANDED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View panel = getChildAt(1);
        if (panel != null) {
            int hidden = panelState == PanelState.EXPANDED ? 0 : panelState == PanelState.HIDDEN ? panel.getHeight() : panel.getHeight() - collapsedHeight;
            panel.setTranslationY(Math.max(hidden, 0));
        }
    }
}
