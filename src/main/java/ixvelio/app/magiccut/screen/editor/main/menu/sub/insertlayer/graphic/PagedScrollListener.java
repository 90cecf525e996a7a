/*
 * A scroll listener shared by two screens and chosen by mode. Mode 0 serves a BaseGraphicMenu
 * host, and any other mode serves a TemplateListActivity host. In both modes, scroll state 0 turns
 * on the host's flag (autoLoad or pendingInitialScroll). While that flag is on, each scroll takes
 * a boundary position from the GridLayoutManager. When that position differs from the last one
 * seen, the listener cancels the host's job and launches a new one that selects the matching
 * category. lastPosition belongs to each instance, so each screen needs its own listener.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import ixvelio.app.magiccut.screen.home.list.TemplateListActivity;

import app.template.list.SelectTemplateCategory;

import kotlin.jvm.internal.Intrinsics;

public final class PagedScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Mode 0 casts host to BaseGraphicMenu and any other mode casts it to TemplateListActivity, so
     * a mismatched pair fails with ClassCastException on the first callback.
     */
    public final int mode;
    public final Object host;
    /**
     * Starts at -1, the same value used when no view is found, so an empty grid launches nothing
     * until a real position appears.
     */
    public int lastPosition = -1;

    public PagedScrollListener(Object host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void a(int newState, RecyclerView recyclerView) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // State 0 turns syncing back on, and other states leave autoLoad unchanged.
                if (newState == 0) {
                    BaseGraphicMenu<?, ?> baseGraphicMenu = (BaseGraphicMenu) this.host;
                    baseGraphicMenu.autoLoad = true;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (newState == 0) {
                    TemplateListActivity templateListActivity = (TemplateListActivity) this.host;
                    templateListActivity.pendingInitialScroll = true;
                }
                return;
        }
    }

    // Tracks the edge item visible in the scroll direction and selects its category when it changes
    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        int mode = this.mode;
        Object internal = this.host;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                BaseGraphicMenu<?, ?> baseGraphicMenu = (BaseGraphicMenu) internal;
                // While autoLoad is off, scrolling changes nothing, including lastPosition.
                if (!baseGraphicMenu.autoLoad) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = baseGraphicMenu.getItemRecycler().getLayoutManager();
                // Any other layout manager, or none at all, stops the sync.
                GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;

                if (gridLayoutManager == null) {
                    return;
                }
                int position = -1;
                // Only the sign of dy chooses the search: a positive dy uses the first call, and
                // zero or negative uses the second. In both cases a null view gives -1.
                if (dy > 0) {
                    View view = gridLayoutManager.X0(gridLayoutManager.z() - 1, -1, true, false);
                    Integer numValueOf = view != null ? Integer.valueOf(RecyclerView.LayoutManager.K(view)) : null;
                    position = numValueOf != null ? numValueOf.intValue() : -1;

                } else {
                    View view = gridLayoutManager.X0(0, gridLayoutManager.z(), true, false);
                    Integer numValueOf = view != null ? Integer.valueOf(RecyclerView.LayoutManager.K(view)) : null;
                    position = numValueOf != null ? numValueOf.intValue() : -1;

                }
                // Only a new position starts work; for example, the sequence 15, 15, 16 after the
                // initial -1 launches two jobs.
                if (lastPosition != position) {
                    lastPosition = position;
                    Job job = baseGraphicMenu.loadJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    // The job runs in the menu's lifecycle scope, so it is cancelled when that
                    // lifecycle is destroyed, and also here when a newer position replaces it.
                    baseGraphicMenu.loadJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(baseGraphicMenu), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectGraphicCategory(position, baseGraphicMenu, null));
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                TemplateListActivity templateListActivity = (TemplateListActivity) internal;
                // pendingInitialScroll is this mode's counterpart of autoLoad and is set by the
                // state-0 callback above.
                if (templateListActivity.pendingInitialScroll) {
                    RecyclerView.LayoutManager layoutManager = templateListActivity.getBinding().templateList.getLayoutManager();
                    GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;

                    if (gridLayoutManager == null) {
                        return;
                    }
                    int position = -1;
                    if (dy > 0) {
                        View view = gridLayoutManager.X0(gridLayoutManager.z() - 1, -1, true, false);
                        Integer numValueOf = view != null ? Integer.valueOf(RecyclerView.LayoutManager.K(view)) : null;
                        position = numValueOf != null ? numValueOf.intValue() : -1;

                    } else {
                        View view = gridLayoutManager.X0(0, gridLayoutManager.z(), true, false);
                        Integer numValueOf = view != null ? Integer.valueOf(RecyclerView.LayoutManager.K(view)) : null;
                        position = numValueOf != null ? numValueOf.intValue() : -1;

                    }
                    // Same rule as mode 0: a repeated position launches nothing, and a new one
                    // replaces loader.
                    if (lastPosition != position) {
                        lastPosition = position;
                        Job job = templateListActivity.loader;
                        if (job != null) {
                            job.cancel(null);
                        }
                        // Differs from mode 0 in the context argument Dispatchers.getIO() and in the order of
                        // SelectTemplateCategory's arguments: position, null, activity.
                        templateListActivity.loader = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(templateListActivity), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SelectTemplateCategory(position, null, templateListActivity));
                    }
                }
                return;
            }
        }
    }
}
