package almanac.type;

import festival.sync.DateSelection;

/**
 * The day that the tools hand to the almanac screen they open.
 */
public class DataCenter {

    private static final DataCenter INSTANCE = new DataCenter();

    private DateSelection dateSelection;

    public static DataCenter getInstance() {
        return INSTANCE;
    }

    public void setDateSelection(DateSelection dateSelection) {
        this.dateSelection = dateSelection;
    }
}
