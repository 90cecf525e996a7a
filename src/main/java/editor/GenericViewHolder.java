package editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that only keeps a reference to its item view.
 */
public final class GenericViewHolder extends RecyclerView.ViewHolder {
    /**
     * This is the same object passed to the RecyclerView.ViewHolder constructor.
     */
    public final View view;

    public GenericViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
