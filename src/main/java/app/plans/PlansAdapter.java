package app.plans;

/**
 * The plans list of the settings screen's plans dialog (LiveDataObserver kind 10): the same rows
 * and plan choice as {@link plans.PlansAdapter}.
 */
public class PlansAdapter extends plans.PlansAdapter {
}
