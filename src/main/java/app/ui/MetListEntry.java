package app.ui;

import java.util.Objects;

/*
    Data class for MET (Metabolic Equivalent of Task) values
    Represents an entry from our list of MET values for different activities.
    Each entry contains:
    - Main activity category
    - Detailed description
    - Short description
    - MET value (energy expenditure rate)
 */
public final class MetListEntry {
    // Main category of activity
    public final String highLevelActivity;

    // Detailed description of the specific activity
    public final String specificActivityDescr;

    // Short description or variant of the activity
    public final String specificActivityShortDescr;

    // Metabolic equivalent of task value for this activity
    public final double mets;

    // Constructor initializes all activity details
    public MetListEntry(String highLevelActivity, String specificActivityDescr, String specificActivityShortDescr, double mets) {
        // No argument is checked here. hashCode needs all three strings to be non-null, while
        // equals and toString accept nulls.
        this.highLevelActivity = highLevelActivity;
        this.specificActivityDescr = specificActivityDescr;
        this.specificActivityShortDescr = specificActivityShortDescr;
        this.mets = mets;
    }
    /**
     * Compares this MetListEntry to another object for equality
     * Two entries are equal if all their fields are equal
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MetListEntry)) return false;
        MetListEntry other = (MetListEntry) obj;
        // Double.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0. This matches
        // Double.hashCode below, so equal entries hash alike.
        return Objects.equals(this.highLevelActivity, ((MetListEntry) obj).highLevelActivity)
                && Objects.equals(this.specificActivityDescr, other.specificActivityDescr)
                && Objects.equals(this.specificActivityShortDescr, other.specificActivityShortDescr)
                && Double.compare(this.mets, other.mets) == 0;
    }
    /**
     * Generates a hash code based on all fields
     * This is required when you override equals()
     */
    @Override
    public final int hashCode() {
        // Each string is dereferenced, so a null field throws NullPointerException. The running
        // value is multiplied by 31 after each string, then the MET hash is added; int overflow
        // wraps silently.
        int result = this.highLevelActivity.hashCode() * 31;
        result = (result + this.specificActivityDescr.hashCode()) * 31;
        result = (result + this.specificActivityShortDescr.hashCode()) * 31;
        return result + Double.hashCode(this.mets);
    }
    /**
     * Returns a string representation of this entry
     * Useful for logging and debugging
     */
    @Override
    public final String toString() {
        return "MetListClass(hilvl_activity=" + this.highLevelActivity
                + ", specific_activity_long_descr=" + this.specificActivityDescr
                + ", specific_actvity_short_descr=" + this.specificActivityShortDescr
                + ", METS="       + this.mets
                + ")";
    }
}
