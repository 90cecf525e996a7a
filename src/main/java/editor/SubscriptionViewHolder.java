package editor;

import androidx.recyclerview.widget.RecyclerView;

import databinding.SubscriptionItemBinding;

/**
 * ViewHolder for a subscription option in the premium plan screen.
 */
public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType;
    public final SubscriptionItemBinding binding;

    static {
        viewType = 0;
    }

    public SubscriptionViewHolder(SubscriptionItemBinding binding) {
        // The item view is the binding's root, so every row view is reached through binding.
        super(binding.root);
        this.binding = binding;
    }
}
