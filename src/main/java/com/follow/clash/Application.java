package com.follow.clash;

/**
 * The app's Application.
 */
public class Application extends android.app.Application {
}
