/*
 * Shared stateless card-click handler whose onCardClick does nothing with the clicked position.
 */
package tai.mengzhu.circle.activty;

import tai.mengzhu.circle.adapter.ContentFlipAdapter;

final class GwCardClickListener implements ContentFlipAdapter.OnCardClickListener {
    public static final GwCardClickListener INSTANCE = new GwCardClickListener();
    
    @Override
    public final void onCardClick(int pos) {
    
    }
}
