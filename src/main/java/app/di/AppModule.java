/*
 * Empty module passed to the presenter providers that AppComponent builds.
 */
package app.di;

public class AppModule {
}
