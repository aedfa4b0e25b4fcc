#!/usr/bin/env bash
# Runs after protoc (process-sources). A class that protoc generates from src/main/proto and that
# src/main/java still has in the build (not on build-exclude.txt) would stand twice: the copy from
# src/main/java is kept and the generated one is dropped. (Old generated files that are still on
# build-exclude.txt are not in app-src, so their regenerated versions are used.)
set -euo pipefail
GEN="$1"   # target/generated-sources/protobuf
SRC="$2"   # target/generated-sources/app-src
[ -d "$GEN" ] || exit 0
cd "$GEN"
find . -name '*.java' | while read -r f; do
  if [ -f "$SRC/$f" ]; then
    rm -f "$f"
  fi
done
