// Stand-in for the i-mobile SDK's show type of a spot (R8-renamed app.adview.Component).
package app.adview;

public final class Component {
}
