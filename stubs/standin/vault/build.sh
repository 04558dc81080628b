#!/usr/bin/env bash
# Builds the vault stand-in (vault.c) into OUT_DIR/lib<name>.so, <name> as VaultBridge.java loads it.
# Usage: build.sh VaultBridge.java OUT_DIR JAVA_HOME
set -euo pipefail
name=$(sed -n 's/.*System\.loadLibrary("\([^"]*\)").*/\1/p' "$1" | head -1)
[ -n "$name" ] || { echo "no System.loadLibrary name in $1" >&2; exit 1; }
mkdir -p "$2"
gcc -shared -fPIC -O2 -I"$3/include" -I"$3/include/linux" -o "$2/lib$name.so" "$(dirname "$0")/vault.c"
