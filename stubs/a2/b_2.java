// Stand-in for Firebase's data-collection default change event (DataCollectionDefaultChange).
package a2;

public class b_2 {

    /** Whether data collection is now enabled. */
    public final boolean a;

    public b_2(boolean a) {
        this.a = a;
    }
}
