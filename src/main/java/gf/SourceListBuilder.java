package gf;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.quality.QualityOption;

/** Builds the quality lists the link resolvers report. */
public final class SourceListBuilder {

    private SourceListBuilder() {
    }

    /** Adds one option: the address and the quality name shown for it. */
    public static void addSource(String url, String label, List<QualityOption> list) {
        QualityOption option = new QualityOption();
        option.url = url;
        option.quality = label;
        list.add(option);
    }

    /**
     * The list to report: entries without an address and repeats of an address already listed are
     * left out, the rest keep their order.
     */
    public static ArrayList<QualityOption> prepareSources(List<QualityOption> list) {
        ArrayList<QualityOption> prepared = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (QualityOption option : list) {
            if (option.url != null && !option.url.isEmpty() && seen.add(option.url)) {
                prepared.add(option);
            }
        }
        return prepared;
    }
}
