package com.telnofen.serialport;

public final  class R {
    private R() {}
    public static final class string {
        public static final int noDevices=2131624056;
        public static final int noPermission=2131624057;
        public static final int deviceIsClosed=2131624009;
        private string() {}
    }
}
