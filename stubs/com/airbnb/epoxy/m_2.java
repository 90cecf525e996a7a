package com.airbnb.epoxy;

/**
 * Stand-in for com.airbnb.epoxy.Carousel.Padding under the name the release build gave it: the
 * home rows' padding, 16dp at the sides and 8dp between items (what TemplateViewUtils leaves out
 * of a card's width).
 */
public class m_2 extends Carousel.Padding {
    public m_2() {
        super(16, 0, 16, 0, 8);
    }
}
