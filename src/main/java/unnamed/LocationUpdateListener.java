/*
 * Location listener that copies the first reported fix into a b43 and then unregisters itself from
 * that b43's LocationManager. A disabled provider also unregisters it.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public final class LocationUpdateListener implements LocationListener
{
    public final b43 provider;

    public LocationUpdateListener(b43 provider)
    {
        this.provider = provider;
    }

    @Override
    public final void onLocationChanged(Location location)
    {
        // The coordinates are stored before the listener removes itself, so after one fix the b43
        // keeps that position and no further updates arrive.
        this.provider.latitude = location.getLatitude();
        this.provider.longitude = location.getLongitude();

        LocationManager manager = (LocationManager) this.provider.locationManager;
        // With no LocationManager stored, removal is skipped.
        if(manager != null)
        {
            manager.removeUpdates(this);
        }
    }

    @Override
    public final void onProviderDisabled(String p0)
    {
        LocationManager manager = (LocationManager) this.provider.locationManager;
        if(manager != null)
        {
            manager.removeUpdates(this);
        }
    }

    @Override
    public final void onProviderEnabled(String p0)
    {
    }

    @Override
    public final void onStatusChanged(String p0, int p1, Bundle p2)
    {
    }
}
