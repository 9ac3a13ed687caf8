// Stand-in for Firebase's data-collection default change event (DataCollectionDefaultChange).
package com.google.firebase;

public class DataCollectionDefaultChange {

    /** Whether data collection is now enabled. */
    public final boolean enabled;

    public DataCollectionDefaultChange(boolean enabled) {
        this.enabled = enabled;
    }
}
