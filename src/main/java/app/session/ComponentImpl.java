/*
 * SessionState implementation whose self field always refers to the same instance.
 */
package app.session;

public final class ComponentImpl implements SessionState {
    public final ComponentImpl self;

    public ComponentImpl() {
        this.self = this;
    }
}
