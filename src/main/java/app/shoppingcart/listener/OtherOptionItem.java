package app.shoppingcart.listener;

import com.torlanix.data.model.shoppingcart.v4.DeliveryType;

import java.math.BigDecimal;

/**
 * A row of the other delivery options page: a temperature group's header (type NORMAL_HEAD,
 * FREEZER_HEAD, REFRIGERATOR_HEAD), a spacer (SPACE), or one of the group's delivery types (type
 * and groupType its TemperatureTypeDef name) with whether the member has picked it.
 */
public final class OtherOptionItem {
    public final String type;
    public final String groupType;
    public final Option deliveryOption;

    public OtherOptionItem(String type, String groupType, Option deliveryOption) {
        this.type = type;
        this.groupType = groupType;
        this.deliveryOption = deliveryOption;
    }

    /** A delivery type as offered, and whether it is picked on this page. */
    public static final class Option {
        public final DeliveryType deliveryType;
        private boolean selected;

        public Option(DeliveryType deliveryType) {
            this.deliveryType = deliveryType;
            this.selected = deliveryType.isSelected();
        }

        public Long getId() {
            return deliveryType.getId();
        }

        public BigDecimal getTotalFee() {
            return deliveryType.getTotalFee() == null ? BigDecimal.ZERO : deliveryType.getTotalFee();
        }

        public boolean isSelected() {
            return selected;
        }

        public void setIsSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
