/*
 * Shows the plans as a RecyclerView list: setPlans stores the list and settings and redraws it,
 * onCreateViewHolder inflates the item_plan row, and onBindViewHolder fills a row's name, price
 * and duration and gives it a click listener built from the row, its context and that plan. Until
 * setPlans runs, plans is null and the list has no rows.
 */
package plans;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.R;
import com.quabevia.data.model.plans.Plan;

import java.util.List;

import app.listeners3.DialogClickListener3;
import settings.AppContext;

/**
 * The plans dialog's list: name, price and duration of each plan. A tap opens the payment screen
 * that the default-payment setting names (DialogClickListener3 kind 2).
 */
public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.PlanViewHolder> {
    public List<Plan> plans;
    public AppContext settingsManager;

    public void setPlans(List<Plan> plans, AppContext settingsManager) {
        this.plans = plans;
        this.settingsManager = settingsManager;
        // Redraws every row, since the whole list may differ from the one shown before.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false);
        return new PlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
        Plan plan = plans.get(position);
        holder.name.setText(plan.getName());
        holder.price.setText(plan.getPrice());
        holder.duration.setText(plan.getPackDuration());
        // A new listener is attached on each bind, so a recycled row acts on the plan now at its
        // position, not on the one it showed earlier.
        holder.itemView.setOnClickListener(new DialogClickListener3(holder, holder.itemView.getContext(), plan, 2));
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final PlansAdapter outer = PlansAdapter.this;
        final TextView name;
        final TextView price;
        final TextView duration;

        PlanViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.plan_name);
            price = view.findViewById(R.id.plan_price);
            duration = view.findViewById(R.id.plan_duration);
        }
    }
}
