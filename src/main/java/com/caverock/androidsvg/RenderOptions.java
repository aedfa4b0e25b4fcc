/*
 * Holds optional render settings, each null until its setter fills it. The setters return the same
 * object so calls can be chained, and the boolean checks report which settings have been set. The
 * copy constructor copies each field's reference, so both objects share the same value objects.
 */
package com.caverock.androidsvg;

public class RenderOptions {
    c_2.r_2 a = null;
    h_2 b = null;
    String c = null;
    k_2.b_2 d = null;
    String e = null;
    k_2.b_2 f = null;

    /**
     * A null argument leaves every field at its null default, giving the same result as the
     * no-argument constructor.
     */
    public RenderOptions(RenderOptions other) {
        if (other == null) return;
        this.a = other.a;
        this.b = other.b;
        this.c = other.c;
        this.d = other.d;
        this.e = other.e;
        this.f = other.f;
    }

    public RenderOptions() {

    }

    public static RenderOptions a() {
        return new RenderOptions();
    }
    public RenderOptions b(String css) {
        // Replaces any earlier value, so only the text from the latest call is kept.
        a = new c_2(c_2.u_2.RenderOptions).d(css);
        return this;
    }
    public boolean c() {
        // The null test comes first, so f() is never called on an unset value; a value whose f()
        // is zero counts as unset.
        return a != null && a.f() > 0;
    }
    public boolean d() {
        return b != null;
    }
    public boolean e() {
        return c != null;
    }
    public boolean f() {
        return e != null;
    }
    public boolean g() {
        return d != null;
    }
    public boolean h() {
        return f != null;
    }

    public RenderOptions i(h_2 aspectRatio) {
        b = aspectRatio;
        return this;
    }

    public RenderOptions j(String viewId) {
        c = viewId;
        return this;
    }

    public RenderOptions k(String target) {
        e = target;
        return this;
    }

    public RenderOptions l(float x, float y, float width, float height) {
        d = new k_2.b_2(x, y, width, height);
        return this;
    }

    public RenderOptions m(float x, float y, float width, float height) {
        f = new k_2.b_2( x, y, width, height);
        return this;
    }
}
