/*
 * Routes a card tap to one of six HomeEpoxyController static methods, chosen by the tag fixed when
 * the listener is built. Each method is called with the captured category, the captured template
 * and the tapped view.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.view.View;

import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.data.template.Template;

/**
 * A tap on a home template card. The tag is the card's model kind: 0 552x686, 1 white, 2
 * 1080x1920, 3 1x1, 4 1080x1440, 5 any other ratio.
 */
public final class TemplateClickListener implements View.OnClickListener {
    public final HomeEpoxyController controller;
    public final HomeTemplateCategory category;
    public final Template template;
    /**
     * All fields are final, so one listener always reports the same category, template and kind.
     */
    public final int tag;

    public TemplateClickListener(HomeEpoxyController controller, HomeTemplateCategory category, Template template, int tag) {
        this.controller = controller;
        this.category = category;
        this.template = template;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        // Example: tag 3 calls onTemplate1x1Click; tag 5, and any value outside 0 to 4, falls
        // through to the default onTemplateClick.
        switch (tag) {
            case 0:
                HomeEpoxyController.onTemplate552x686Click(controller, category, template, view);
                return;
            case 1:
                HomeEpoxyController.onWhiteTemplateClick(controller, category, template, view);
                return;
            case 2:
                HomeEpoxyController.onTemplate1080x1920Click(controller, category, template, view);
                return;
            case 3:
                HomeEpoxyController.onTemplate1x1Click(controller, category, template, view);
                return;
            case 4:
                HomeEpoxyController.onTemplate1080x1440Click(controller, category, template, view);
                return;
            default:
                HomeEpoxyController.onTemplateClick(controller, category, template, view);
        }
    }
}
