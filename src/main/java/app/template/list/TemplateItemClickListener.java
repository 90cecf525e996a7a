/*
 * A click listener tied to one template item and its position. It forwards the click, with the
 * clicked View, to TemplateController: kind 0 calls onWhiteTemplateClick, and any other kind calls
 * onNormalTemplateClick.
 */
package app.template.list;

import android.view.View;

import ixvelio.app.magiccut.screen.home.list.TemplateController;
import ixvelio.app.magiccut.screen.home.list.TemplateItem;

public final class TemplateItemClickListener implements View.OnClickListener {

	public final int kind;
	public final TemplateController controller;
	public final TemplateItem item;
	public final int position;


	/**
	 * Watch the argument order here: the third parameter is the position, and the fourth is the
	 * kind.
	 */
	public TemplateItemClickListener(TemplateController templateController, TemplateItem templateItem, int i, int i2) {
		this.kind = i2;
		this.controller = templateController;
		this.item = templateItem;
		this.position = i;
	}

	@Override
	public final void onClick(View view) {
		int i = this.kind;
		TemplateController templateController = this.controller;
		int i2 = this.position;
		TemplateItem templateItem = this.item;
		switch (i) {
			case 0:
				TemplateController.onWhiteTemplateClick(templateController, templateItem, i2, view);
				return;
			default:
				TemplateController.onNormalTemplateClick(templateController, templateItem, i2, view);
				return;
		}
	}
}
