/*
 * Shared stateless card-click handler whose onCardClick does nothing with the clicked position.
 */
package tai.mengzhu.circle.activty;

import tai.mengzhu.circle.adapter.ContentFlipAdapter;

final class DsybsCardClickListener implements ContentFlipAdapter.OnCardClickListener {
    public static final DsybsCardClickListener INSTANCE = new DsybsCardClickListener();
    
    @Override
    public final void onCardClick(int pos) {
    
    }
}
