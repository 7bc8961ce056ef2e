// Stand-in for the Play services task completion listener.
package c.c.a.a.f;

public interface d_2<TResult> {
    void a(i<TResult> task);
}
