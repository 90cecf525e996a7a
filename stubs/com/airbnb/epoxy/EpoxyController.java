package com.airbnb.epoxy;

/**
 * Stand-in for com.airbnb.epoxy.EpoxyController (Epoxy, an AAR no registry serves as a jar); the
 * work is done by y_2, the name the release build gave it, which some controllers extend.
 */
public abstract class EpoxyController extends y_2 {
}
