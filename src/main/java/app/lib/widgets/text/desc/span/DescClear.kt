package app.lib.widgets.text.desc.span

/** Asks a DescFormatter to let the spans of its last text go (their taps are no longer reported). */
class DescClear
