// Stand-in for play-services' GooglePlayServicesNotAvailableException (R8-renamed services.AdvertisingException).
package services;

public final class AdvertisingException extends Exception {
    public AdvertisingException(String message) {
        super(message);
    }
}
