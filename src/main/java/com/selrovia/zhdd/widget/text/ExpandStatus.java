package com.selrovia.zhdd.widget.text;

/** Whether an {@link ExpandableTextView} shows its whole text or only the first lines. */
public enum ExpandStatus {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
