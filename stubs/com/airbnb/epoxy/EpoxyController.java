package com.airbnb.epoxy;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.airbnb.epoxy.EpoxyController (Epoxy, an AAR no registry serves as a jar).
 * buildModels adds the models; the first requestModelBuild builds at once and later ones are posted to the main
 * thread (several in a row build once). Its adapter makes and binds a view for each model (or the
 * holder of its views, for a model with a holder), then calls onModelBound. Its span count is that
 * of the grid that shows it (1 elsewhere).
 */
public abstract class EpoxyController {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable buildRunnable = this::buildNow;
    private final Adapter adapter = new Adapter();
    private ArrayList<EpoxyModel<?>> building;
    private boolean built;
    private int spanCount = 1;

    protected abstract void buildModels();

    public void requestModelBuild() {
        if (building != null) {
            throw new IllegalStateException("Cannot call `requestModelBuild` from inside `buildModels`");
        }
        if (built) {
            handler.removeCallbacks(buildRunnable);
            handler.post(buildRunnable);
        } else {
            buildNow();
        }
    }

    private void buildNow() {
        built = true;
        building = new ArrayList<>();
        try {
            buildModels();
            adapter.models = building;
        } finally {
            building = null;
        }
        // Every build redraws every item here; Epoxy diffs the new models against the old ones by
        // id and notifies only the changed items.
        adapter.notifyDataSetChanged();
    }

    public void add(EpoxyModel<?> model) {
        model.addTo(this);
    }

    public void addInternal(EpoxyModel<?> model) {
        if (building == null) {
            throw new IllegalStateException("You can only add models inside the `buildModels` methods");
        }
        building.add(model);
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /** Called after each model is bound to its item. */
    protected void onModelBound(EpoxyModel<?> boundModel, int position) {
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    /** The models of the last build, in order. */
    public List<EpoxyModel<?>> getModels() {
        return adapter.models;
    }

    /** Each model's view type is its position: every item gets a view of its own. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class Adapter extends RecyclerView.Adapter<Holder> {
        List<EpoxyModel<?>> models = new ArrayList<>();

        @Override
        public int getItemCount() {
            return models.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            EpoxyModel model = models.get(viewType);
            View view = model.buildView(parent);
            return new Holder(view, model, model instanceof EpoxyModelWithHolder ? ((EpoxyModelWithHolder) model).holderFor(view, parent) : view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            EpoxyModel model = holder.model;
            if (model instanceof GeneratedModel) {
                ((GeneratedModel) model).handlePreBind(holder.bound, position);
            }
            // Always the one-argument bind here; when Epoxy rebinds an item after a diff, it calls
            // bind with the previously bound model or with payloads instead.
            model.bind(holder.bound);
            if (model instanceof GeneratedModel) {
                ((GeneratedModel) model).handlePostBind(holder.bound, position);
            }
            onModelBound(model, position);
        }

        @Override
        public void onViewRecycled(Holder holder) {
            holder.model.unbind(holder.bound);
        }
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final EpoxyModel model;
        /** What the model binds: its holder, or else the item's view. */
        final Object bound;

        Holder(View view, EpoxyModel<?> model, Object bound) {
            super(view);
            this.model = model;
            this.bound = bound;
        }
    }
}
