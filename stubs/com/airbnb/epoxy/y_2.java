package com.airbnb.epoxy;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.airbnb.epoxy.EpoxyController (Epoxy, an AAR no registry serves as a jar) under
 * the name the release build gave it; EpoxyController is this class under its own name. buildModels
 * adds the models; the first requestModelBuild builds at once and later ones are posted to the main
 * thread (several in a row build once). Its adapter makes and binds a view for each model.
 */
public abstract class y_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable buildRunnable = this::buildNow;
    private final Adapter adapter = new Adapter();
    private ArrayList<EpoxyModel<?>> building;
    private boolean built;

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

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    /** The models of the last build, in order. */
    public List<EpoxyModel<?>> getModels() {
        return adapter.models;
    }

    /** Each model's view type is its position: every item gets a view of its own. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class Adapter extends RecyclerView.Adapter<Holder> {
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
            return new Holder(model.buildView(parent), model);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            EpoxyModel model = holder.model;
            if (model instanceof GeneratedModel) {
                ((GeneratedModel) model).handlePreBind(holder.itemView, position);
            }
            model.bind(holder.itemView);
            if (model instanceof GeneratedModel) {
                ((GeneratedModel) model).handlePostBind(position, holder.itemView);
            }
        }

        @Override
        public void onViewRecycled(Holder holder) {
            holder.model.unbind(holder.itemView);
        }
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final EpoxyModel model;

        Holder(View view, EpoxyModel<?> model) {
            super(view);
            this.model = model;
        }
    }
}
