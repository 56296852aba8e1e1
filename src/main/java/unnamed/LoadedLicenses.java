/*
 * LicensesState holding a list of licenses with value semantics: two instances are equal when
 * their lists are equal, and the hash code comes from the list.
 */
package unnamed;

import java.util.ArrayList;

public final class LoadedLicenses implements LicensesState {

    public final ArrayList licenses;

    public LoadedLicenses(ArrayList licenses) {
        this.licenses = licenses;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoadedLicenses) {
                return licenses.equals(((LoadedLicenses) other).licenses);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return licenses.hashCode();
    }

    @Override
    public final String toString() {
        ArrayList arrayList = licenses;
        int length = String.valueOf(arrayList).length();
        // The capacity is the list's text length plus 17, the combined length of
        // "Loaded(licenses=" and ")", so the builder never has to grow.
        StringBuilder sb = new StringBuilder(length + 17);
        sb.append("Loaded(licenses=");
        sb.append(arrayList);
        sb.append(")");
        return sb.toString();
    }
}
