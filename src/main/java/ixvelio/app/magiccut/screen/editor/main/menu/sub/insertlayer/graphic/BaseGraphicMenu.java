/*
 * Base for a two-list graphic picker: subclasses supply the category and item controllers, their
 * recyclers and the item-selection handler. setupViews links each controller to its recycler with
 * click handlers tagged 0 and 1, and adds a scroll listener on the item list that uses autoLoad
 * and loadJob to keep the category list in step.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import base.StringProvider;

import kotlinx.coroutines.Job;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ik.ItemModel;
import model.Identifiable;

public abstract class BaseGraphicMenu<Category extends Identifiable, Item extends ItemModel> extends StringProvider {

    /**
     * Read by the item list's scroll listener: while false, scrolling leaves the category
     * selection alone, and scroll state 0 sets it back to true.
     */
    public boolean autoLoad = true;
    /**
     * Holds the last category-sync coroutine, which the scroll listener cancels before it launches
     * the next one.
     */
    public Job loadJob;

    public abstract BaseListEpoxyController getCategoryController();

    public abstract EpoxyRecyclerView getCategoryRecycler();

    public abstract BaseListEpoxyController getItemController();

    public abstract EpoxyRecyclerView getItemRecycler();

    public abstract void onItemSelected(ItemModel item);

    @Override
    public final void setupViews() {
        getCategoryController().setCallback(new GraphicListClickHandler(this, 0));
        this.getCategoryRecycler().setItemSpacingDp(8);
        this.getCategoryRecycler().setController(getCategoryController());
        getItemController().setCallback(new GraphicListClickHandler(this, 1));
        this.getItemRecycler().setController(getItemController());
        this.getItemRecycler().h(new PagedScrollListener(this, 0));
    }
}
